/*
 * Adapts a DataResource collector so that each OrderItemDetails passed in is emitted wrapped in
 * ResourceSuccess.
 */
package com.instabug.library

import kotlinx.coroutines.flow.FlowCollector

class SuccessResultEmitter(
    val collector: FlowCollector<DataResource<OrderItemDetails>>,
): FlowCollector<OrderItemDetails> {

    suspend override fun emit(value: OrderItemDetails) {
        this.collector.emit(ResourceSuccess(value))
    }
}
