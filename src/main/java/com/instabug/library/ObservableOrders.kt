/*
 * Caches orders in memory by id. Each write changes entries under the object's lock, then posts a
 * fresh copy of the whole map to orders. Reads through findById unwrap the stored result. Because
 * putOrder and the updateItem extension go through putOrderResult, every write takes the same
 * lock.
 */
package com.instabug.library

import androidx.lifecycle.MutableLiveData

/** The orders the app holds in memory, by order id; [orders] tells observers of each change. */
class ObservableOrders {
    private val entries = LinkedHashMap<String, DataResource<Order>>()
    val orders = MutableLiveData<Map<String, DataResource<Order>>>()

    @Synchronized
    fun findById(id: String): Order? = entries[id]?.dataOrNull()

    fun putOrder(id: String, order: Order) {
        putOrderResult(id, ResourceSuccess(order))
    }

    @Synchronized
    fun putOrderResult(id: String, result: DataResource<Order>): DataResource<Order> {
        entries[id] = result
        // Observers get a copy, so later writes never change a map they already hold. postValue
        // delivers on the main thread, and rapid posts may reach observers only as the latest map.
        orders.postValue(LinkedHashMap(entries))
        return result
    }

    @Synchronized
    fun postOrders(changed: Map<String, Order>) {
        changed.forEach { (id, order) -> entries[id] = ResourceSuccess(order) }
        orders.postValue(LinkedHashMap(entries))
    }

    @Synchronized
    fun clearCachedOrder(id: String) {
        entries.remove(id)
        orders.postValue(LinkedHashMap(entries))
    }
}

/**
 * An extension that forwards to putOrder and stores the order as a success.
 */
fun ObservableOrders.updateItem(id: String, order: Order) = putOrder(id, order)
