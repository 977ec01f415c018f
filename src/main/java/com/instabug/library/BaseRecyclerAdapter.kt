/*
 * updateList keeps the passed list itself, not a copy, and redraws every row through
 * notifyDataSetChanged, so no per-item animations run.
 */
package com.instabug.library

import androidx.recyclerview.widget.RecyclerView

/** A list adapter over rows that [updateList] replaces in place. */
abstract class BaseRecyclerAdapter<T>(items: List<T>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    protected var items: List<T> = items

    override fun getItemCount(): Int = items.size

    /** Shows these rows instead; true once done. */
    fun updateList(newItems: List<T>): Boolean {
        items = newItems
        notifyDataSetChanged()
        return true
    }
}
