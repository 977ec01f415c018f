/*
 * Base RecyclerView adapter that binds ListItem rows to BaseViewHolders and applies list changes
 * through DiffUtil. updateList runs one update at a time. Lists that arrive during an update are
 * parked in pendingItems, and only the newest is kept. When the running update finishes its pause,
 * it restarts itself with that list. Subclasses can enable an empty state, which adds one row for
 * an empty list and skips binding it.
 */
package com.instabug.library

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

abstract class SimpleListAdapter<T, V>(
    items: List<T>,
    private val itemBinder: ItemActionCallback<T>
) : RecyclerView.Adapter<V>(), HeaderAdapter where T : ListItem, V : BaseViewHolder<T> {

    private val coroutineHelper = CoroutineHelper()

    var items: List<T> = items

    private var pendingItems: List<T>? = null
    private var updatePending = false

    open val isEmptyStateEnabled: Boolean
        get() = false

    override fun isHeader(position: Int): Boolean =
        position < items.size && items[position] is HeaderItem

    override fun bindHeader(holder: RecyclerView.ViewHolder, position: Int) {
        @Suppress("UNCHECKED_CAST")
        onBindViewHolder(holder as V, position)
    }

    override fun getHeaderViewType(position: Int): Int = getItemViewType(position)

    override fun onBindViewHolder(holder: V, position: Int) {
        if (isEmptyStateEnabled && items.isEmpty()) return
        holder.bind(items[position], itemBinder)
    }

    override fun onBindViewHolder(holder: V, position: Int, payloads: MutableList<Any>) {
        if (!isEmptyStateEnabled || items.isNotEmpty()) {
            if (payloads.isNotEmpty()) {
                @Suppress("UNCHECKED_CAST")
                holder.bindPayload(payloads[0] as T, itemBinder)
            } else {
                super.onBindViewHolder(holder, position, payloads)
            }
        }
    }

    override fun getItemCount(): Int {
        // With the empty state on, an empty list still reports one row: 0 items gives a count of
        // 1, and that row is the one the bind methods skip.
        val offset = if (isEmptyStateEnabled && items.isEmpty()) 1 else 0
        return items.size + offset
    }

    fun updateList(newItems: List<T>): Boolean {
        // Compares against the queued list if there is one, else the shown list, so resubmitting
        // the same content returns false and schedules nothing.
        if (newItems == pendingItems ?: this.items)
            return false

        if (updatePending) pendingItems = newItems
        else {
            updatePending = true
            coroutineHelper.coroutineScope.launch {

                val size = items.size.coerceAtLeast(newItems.size)
                // Above 100 rows in the larger of the two lists, for example 80 old and 120 new,
                // the diff moves off the launching context.
                val isOnBackgroundNecessary = size > 100

                // Large lists are diffed on the helper's dispatcher, small ones in the launching context.
                val diffResult: DiffUtil.DiffResult = withContext(
                    if (isOnBackgroundNecessary) coroutineHelper.dispatcher else coroutineContext
                ) {
                    DiffUtil.calculateDiff(
                        SimpleDiffCallback(
                            oldItems = items,
                            newItems = newItems
                        )
                    )
                }

                // Switching to or from an empty list with the empty state on reloads everything,
                // because the placeholder row is not part of the diff.
                if (isEmptyStateEnabled && (items.isEmpty() || newItems.isEmpty())) notifyDataSetChanged() else diffResult.dispatchUpdatesTo(this@SimpleListAdapter)

                items = newItems

                yield()
                // This pause spaces consecutive updates at least 200 ms apart; lists submitted
                // meanwhile are still only queued.
                delay(200)
                updatePending = false

                // Apply the newest list that arrived while this update was running.
                val pending = pendingItems
                if (pending != null) {
                    pendingItems = null
                    updateList(pending)
                }
            }
        }
        return true
    }
}
