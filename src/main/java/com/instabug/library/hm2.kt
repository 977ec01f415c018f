/*
 * Pager adapter with one page per order item. Each page is created from its position alone.
 */
package com.instabug.library

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.eltara.k.customer.orders.details.items.item.OrderDetailOrderItemFragment

/** The details tab's pages: one OrderDetailOrderItemFragment per order item. */
class hm2(fragment: Fragment) : FragmentStateAdapter(fragment) {
    /**
     * Only update can change the list, and the setter is private.
     */
    var items: List<OrderItemDetail> = emptyList()
        private set

    fun update(newItems: List<OrderItemDetail>) {
        // Only a size change refreshes the pager. For example, going from 3 items to 4 rebinds
        // everything, but 3 to 3 with new contents replaces the list silently.
        val changed = newItems.size != items.size
        items = newItems
        if (changed) notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun createFragment(position: Int): Fragment = OrderDetailOrderItemFragment().apply {
        // The page receives only its index, not the item itself.
        arguments = Bundle().apply { putInt(OrderDetailOrderItemFragment.ARG_POSITION, position) }
    }
}
