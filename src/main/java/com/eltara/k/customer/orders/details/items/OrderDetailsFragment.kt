/*
 * Wires the tab to the shared view model. Each details emission with data sets the status text and
 * pushes the items into the pager's adapter. The tab mediator titles tabs from the adapter's
 * current items, and the map button reads the pager's current page. refreshOrder is called last,
 * after the observer and click handler are in place.
 */
package com.eltara.k.customer.orders.details.items

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.eltara.k.common.app.setOnClick
import com.eltara.k.common.app.ui.BaseFragment
import com.eltara.k.common.order.map.OrderDetailsMapFragment
import com.instabug.library.BaseActivity
import com.eltara.k.customer.standalone.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.instabug.library.OrderDetailsViewModel
import com.instabug.library.hm2
import javax.inject.Inject

/**
 * The order overview's details tab: the order's status, and one page per order item (tab title:
 * its mix) with the item's rows. It loads the order's payloads when it opens. Its map entry opens the order's map
 * (OrderDetailsMapFragment, on the activity's back stack) for the item shown.
 */
class OrderDetailsFragment : BaseFragment() {

    @Inject
    lateinit var orderDetailsViewModel: OrderDetailsViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_order_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pager = view.findViewById<ViewPager2>(R.id.orderItemViewPager)!!
        val adapter = hm2(this)
        pager.adapter = adapter
        // Tab titles are looked up by position in the adapter's items. A position past the end
        // gives a null title instead of throwing.
        TabLayoutMediator(view.findViewById<TabLayout>(R.id.orderItemTabs)!!, pager) { tab, position ->
            tab.text = adapter.items.getOrNull(position)?.title
        }.attach()
        // A null resource or null data returns early and leaves the status and pages as they were.
        orderDetailsViewModel.detailsLiveData.observe(viewLifecycleOwner) { resource ->
            val details = resource?.data ?: return@observe
            view.findViewById<TextView>(R.id.orderDetailsStatus)!!.text = details.statusText
            adapter.update(details.detailItems)
            // The page of the item the screen was opened for (EXTRA_ORDER_ITEM_ID), if any.
            val itemId = arguments?.getString("EXTRA_ORDER_ITEM_ID")
            // indexOfFirst gives -1 when no item has the requested id, and takeIf drops that case
            // so the pager stays put. For example, items with ids a, b, c and a requested b select
            // page 1, without animation. This runs on every emission, so each refresh jumps back
            // to that item.
            details.detailItems.indexOfFirst { it.item.id == itemId }.takeIf { it >= 0 }?.let { pager.setCurrentItem(it, false) }
        }
        view.findViewById<View>(R.id.orderDetailsMap)!!.setOnClick {
            // This is the current page's item id, or null when the adapter has no item at that
            // position. It is passed with the order id.
            val itemId = adapter.items.getOrNull(pager.currentItem)?.item?.id
            (requireActivity() as BaseActivity).showFragmentWithDefaultAnimation(OrderDetailsMapFragment.newInstance(orderDetailsViewModel.orderId, itemId))
        }
        // This loads the order after the view is wired, so its result goes to the observer
        // registered above.
        orderDetailsViewModel.refreshOrder()
    }
}
