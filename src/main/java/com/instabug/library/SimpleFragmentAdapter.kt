/*
 * ViewPager2 adapter whose page list changes by pushing a new list into pageItemsFlow. A collector
 * diffs the new list against the current one off the collector's context, swaps pageItems, then
 * notifies RecyclerView. Afterwards it runs onUpdated and resets it to a no-op, so a callback
 * fires once. Page ids are item hash codes, and a null item gives 0.
 */
package com.instabug.library

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SimpleFragmentAdapter<T>(
    pageItems: List<ItemFragmentPair<T>>,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    var pageItems: List<ItemFragmentPair<T>> = pageItems

    var updating = false
    var onUpdated: () -> Unit = InitialUpdateCallback

    val coroutineHelper = CoroutineHelper()
    val pageItemsFlow = MutableStateFlow(pageItems)

    init {
        coroutineHelper.scope().launch {
            // The StateFlow emits its initial list at once, giving an empty diff and triggering
            // the initial callback.
            pageItemsFlow.collect { items ->
                val diffResult = withContext(coroutineHelper.dispatcher()) {
                    DiffUtil.calculateDiff(SimpleDiffCallback(this@SimpleFragmentAdapter.pageItems, items), true)
                }
                // This must be assigned before dispatching, so getItemCount already reports the
                // new size when notified.
                this@SimpleFragmentAdapter.pageItems = items
                diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(this@SimpleFragmentAdapter))
                updating = false
                onUpdated()
                onUpdated = ClearUpdateCallback
                // StateFlow conflates, so lists pushed during this pause are skipped and only the
                // latest is diffed.
                delay(200L)
            }
        }
    }

    /**
     * Uses the same id scheme as getItemId. Items with equal hash codes share an id.
     */
    override fun containsItem(itemId: Long) = pageItems.map { it.item?.hashCode()?.toLong() ?: 0L }
        .contains(itemId)

    override fun getItemCount() = pageItems.size

    override fun getItemId(position: Int): Long = pageItems[position].item?.hashCode()?.toLong() ?: 0L

    override fun createFragment(position: Int): Fragment = pageItems[position].fragmentProvider()
}
