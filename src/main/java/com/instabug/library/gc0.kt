/*
 * A single observer type that serves several socket data streams. The type value passed at
 * construction picks what each emission means. User emissions join a room. List emissions
 * subscribe the listed orders and prune the others. Any other emission resyncs payload rooms from
 * the active notifications.
 */
package com.instabug.library

import androidx.lifecycle.Observer
import com.eltara.k.customer.CustomerSocketService

/**
 * The customer socket service's observers, chosen by type: 0 signed-in user, 1 current orders list,
 * 2 archived orders list, any other value active notifications.
 */
class gc0(private val service: CustomerSocketService, private val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            // A stored user joins its room; with no user nothing is joined.
            0 -> (value as User?)?.let { service.joinUserRoom(it.userId) }
            // Each listed order gets its room; an order in neither list loses it unless it is selected.
            1, 2 -> {
                // A null list, or elements that are not OrderListItem, add nothing. An empty
                // listed set then leaves pruning to the selection and helper checks.
                val listed = (value as List<*>?).orEmpty().mapNotNull { (it as? OrderListItem)?.orderId }
                listed.forEach { service.subscribeOrder(it) }
                val helper = service.orderCollectionHelper
                // Example: listed is [A, B], subscribed is [A, C, D], and D is selected. C is
                // unsubscribed only if the helper reports it as neither a current nor an archived
                // order. A and D stay.
                service.subscribedOrders.filter {
                    it !in listed && it != service.selectedCustomerId.value && !helper.isCurrentOrder(it) && !helper.isArchivedOrder(it)
                }.forEach { service.unsubscribeOrder(it) }
            }
            // A payload with an active notification keeps its room; one no longer tracked loses it.
            else -> {
                // The emitted value is ignored here. Every active notification's payload id is
                // subscribed again on each change.
                service.getActiveNotifications().mapNotNull { it.payloadId }.forEach { service.subscribePayload(it) }
                service.subscribedPayloads.filter { service.isUntracked(it) }.forEach { service.unsubscribePayload(it) }
            }
        }
    }
}
