/*
 * Handles a successful order placement for the summary presenter. It records the placement, saves
 * the returned order, and clears the draft, items, details and settings. It then reselects the
 * order's jobsite when it is known and opens the current orders screen.
 */
package com.instabug.library

import android.content.Intent
import com.eltara.k.customer.orders.create.summary.CreateOrderSummaryFragment
import com.eltara.k.customer.orders.ui.current.CurrentOrdersActivity

suspend fun CreateOrderSummaryPresenter.placeOrderSuccess(order: Order?) {
    orderRepository.onOrderPlaced()

    // A null order still resets the draft and navigates, and only saving and jobsite selection are
    // skipped.
    if (order != null) {
        val isDesignatedDriverCreateOrderChecked = applyOrderChanges(order)
        orderRepository.saveOrder(order, isDesignatedDriverCreateOrderChecked)
    }

    Logger.verbose("UI", "Creating new order succeeded!")

    with(orderRepository) {
        resetOrderDraft()
        resetOrderItems()
        resetOrderDetails()
        resetOrderSettings()

        order?.jobsiteId?.let {
            // The jobsite is selected only when it is among the model's known jobsites.
            val hasAJobsite = JobsiteChipMapper.hasSite(orderModel.jobsites(), it)
            if (hasAJobsite) {
                selectJobsite(it)
            }
        }
    }

    (view as CreateOrderSummaryFragment).apply {
        // With clear-top, an existing current orders activity in the task is reused and the
        // activities above it are closed.
        val intent = Intent(activity, CurrentOrdersActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        activity?.startActivity(intent)
    }
}
