/*
 * Per-position hooks for adapters that treat some rows as headers: isHeader picks those rows, then
 * getHeaderViewType and bindHeader serve them.
 */
package com.instabug.library

import androidx.recyclerview.widget.RecyclerView

/** An adapter whose rows may be headers, binding and typing them by position ([SimpleListAdapter]). */
interface HeaderAdapter {
    fun isHeader(position: Int): Boolean

    fun bindHeader(holder: RecyclerView.ViewHolder, position: Int)

    fun getHeaderViewType(position: Int): Int
}
