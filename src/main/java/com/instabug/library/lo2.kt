/*
 * One observer class serves two streams of the order overview fragment, chosen by kind. Any kind
 * other than 0 refreshes the host's toolbar from the fragment when the host is a BaseActivity.
 */
package com.instabug.library

import android.widget.TextView
import androidx.lifecycle.Observer
import com.eltara.k.customer.orders.details.overview.OrderOverviewFragment
import com.google.android.material.tabs.TabLayout
import com.eltara.k.customer.standalone.R

/**
 * The order overview's observers: [kind] 0 shows the order's unread count on the messages tab's
 * badge, 1 keeps the toolbar title (the order number) in step with the order's details.
 */
class lo2(private val fragment: OrderOverviewFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (kind == 0) {
            // A value that is not an OrderWithBadgeCount counts as 0, which hides the badge.
            val count = (value as? OrderWithBadgeCount)?.badgeCount ?: 0
            // The badge sits in the custom view of the tab at index 1. If the fragment has no view
            // yet or any step is missing, nothing changes.
            val badge = fragment.view?.findViewById<TabLayout>(R.id.tabLayout)?.getTabAt(1)?.customView
                ?.findViewById<TextView>(R.id.tabBadge) ?: return
            badge.text = count.toString()
            badge.visibility = if (count > 0) android.view.View.VISIBLE else android.view.View.GONE
        } else {
            (fragment.activity as? BaseActivity)?.updateToolbarFromFragment(fragment)
        }
    }
}
