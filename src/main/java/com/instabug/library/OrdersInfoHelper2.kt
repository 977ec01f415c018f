/*
 * Collects order id to status and posts the whole map on each addition.
 */
package com.instabug.library

import androidx.lifecycle.MutableLiveData

/** The id and state of each order the current orders list has been told of. */
open class OrdersInfoHelper2 {
    val ordersInfo = MutableLiveData<Map<String, OrderState?>>(emptyMap())

    private var latestOrders: Map<String, OrderState?> = emptyMap()

    fun addOrder(order: Order) {
        // A fresh map is posted each time, so observers never see it change, and the lock stops
        // concurrent adds from losing an entry.
        synchronized(this) {
            latestOrders = latestOrders + (order.id to order.status)
            ordersInfo.postValue(latestOrders)
        }
    }
}
