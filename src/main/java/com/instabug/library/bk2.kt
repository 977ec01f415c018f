/*
 * A suspend function that a coroutine scope invokes. It resolves the address, then starts the
 * create-order activity with the order and its logistics as extras, and sets the slide-in
 * transition.
 */
package com.instabug.library

import android.content.Intent
import com.eltara.k.customer.orders.details.items.item.OrderDetailOrderItemFragment
import com.eltara.k.customer.standalone.R
import kotlinx.coroutines.CoroutineScope

/**
 * Duplicates an order from an item's page: opens the create-order screen (by name until it is in
 * the build) in its duplicate mode with the order and its logistics. (The recovered
 * DuplicateOrderJob, which also renews the items, waits in unbuilt/ for the create-order model.)
 */
class bk2(private val presenter: ck2, private val order: Order, private val jobSite: SiteModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val fragment = presenter.q as OrderDetailOrderItemFragment
        // Null when the order has no address; otherwise it is resolved from the site id, that
        // address and the order's geo point.
        val address = order.address?.let { presenter.v.getAddressFromOrderOrJobSite(jobSite.id, it, order.geoPoint) }
        // Does nothing when the fragment has no activity.
        fragment.activity?.run {
            startActivity(Intent().setClassName(this, "com.eltara.k.customer.orders.create.CreateOrderActivity")
                .putExtra("EXTRA_KEY_DUPLICATE_ORDER", order)
                .putExtra("EXTRA_KEY_ORDER_LOGISTICS", um2(jobSite, address, order.startDatetimeLocal, order.accountingReference)))
            // Must come right after startActivity, because it sets the transition for the activity
            // just started.
            overridePendingTransition(R.anim.slide_in_bottom_complete, R.anim.fade_out)
        }
    }
}
