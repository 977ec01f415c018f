/*
 * Gives DiffUtil the old and new lists so that an adapter can update only the rows that changed.
 */
package com.instabug.library

import androidx.recyclerview.widget.DiffUtil

/**
 * Diff between two lists for [SimpleListAdapter] and [SimpleFragmentAdapter]: list items are the same
 * item when they match, other values when equal; the payload is the new item itself.
 */
class SimpleDiffCallback<T>(val oldItems: List<T>, val newItems: List<T>) : DiffUtil.Callback() {
    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldItems[oldItemPosition]
        val new = newItems[newItemPosition]
        // Two ListItem values are the same item whenever matches says so, even if their contents
        // differ; any other values fall back to equals.
        return if (old is ListItem && new is ListItem) old.matches(new) else old == new
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldItems[oldItemPosition] == newItems[newItemPosition]

    /**
     * The new item goes out as the payload, so a partial rebind receives the item itself.
     */
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? = newItems[newItemPosition]
}
