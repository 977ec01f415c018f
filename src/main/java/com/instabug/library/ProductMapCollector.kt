/*
 * Picks the entry for productId out of each emitted product map and forwards its data. Maps
 * without that key, or whose entry has null data, emit nothing.
 */
package com.instabug.library

import kotlinx.coroutines.flow.FlowCollector

class ProductMapCollector(
    val collector: FlowCollector<OrderItemDetails>,
    val productId: String,
): FlowCollector<Map<String, DataResource<OrderItemDetails>>> {

    suspend override fun emit(value: Map<String, DataResource<OrderItemDetails>>) {
        var orderItemDetails: OrderItemDetails? = value[this@ProductMapCollector.productId]?.data
        if (orderItemDetails != null) {
            this.collector.emit(orderItemDetails)
        }
    }
}
