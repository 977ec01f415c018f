/*
 * Narrows a flow of product maps to one product's details. Each collect starts a fresh upstream
 * collection through a ProductMapCollector bound to productId.
 */
package com.instabug.library

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProductMapFlow(
    val upstream: Flow<Map<String, DataResource<OrderItemDetails>>>,
    val productId: String,
): Flow<OrderItemDetails> {

    suspend override fun collect(collector: FlowCollector<OrderItemDetails>) {
        this.upstream.collect(ProductMapCollector(collector, this@ProductMapFlow.productId))
    }
}
