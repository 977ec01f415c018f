/*
 * Applies each item list emitted to the adapter, either as a full refresh without animations when
 * hasPendingUpdate is set or as a DiffUtil diff computed on the IO dispatcher.
 */
package com.instabug.library

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class ListCollector<P>(val adapter: CommonListAdapter<P>) : FlowCollector<List<ListItem>> {
    override suspend fun emit(value: List<ListItem>) {
        /** After each update to the adapter, wait a short time before the
         * next emission is handled.
         */

        if (adapter.hasPendingUpdate) {
            // Cleared first so that only this one emission skips animations.
            adapter.hasPendingUpdate = false
            adapter.items = value
            adapter.notifyDataSetChanged()
            delay(200L)
            return
        }

        if (value == adapter.items) {
            return
        }

        // Move detection is on; items is replaced only after the diff, so the diff compares
        // against the old list.
        val diff = withContext(adapter.coroutineHelper.ioDispatcher) {
            DiffUtil.calculateDiff(DiffCallback(adapter.items, value), true)
        }
        adapter.items = value
        diff.dispatchUpdatesTo(AdapterListUpdateCallback(adapter))
        delay(200L)
    }
}
