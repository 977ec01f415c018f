/*
 * Gives short names for posting each order's payload id sets and for looking up one order's
 * current entry.
 */
package com.instabug.library

import androidx.lifecycle.MutableLiveData

/** The ids of each order's payloads (delivery tickets), by order id. */
class PayloadsByOrderLiveData : MutableLiveData<Map<String, DataResource<Set<String>>>>() {
    fun postOrders(payloadIds: Map<String, Set<String>>) = postMap(payloadIds)

    fun findResult(orderId: String): DataResource<Set<String>>? = get(orderId)
}
