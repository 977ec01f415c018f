/*
 * Combines the order's payload flow with the per-item filter from get, and passes the result
 * through wrapFlow.
 */
package com.instabug.library

import kotlinx.coroutines.flow.Flow

internal class OrderItemPayloads(private val fetchAndObserveOrderPayloadsUseCase: FetchAndObserveOrderPayloadsUseCase) {
    operator fun invoke(
        orderId: String,
        orderItemId: String,
    ): Flow<DataResource<List<Payload>>> = wrapFlow(
        get(
            fetchAndObserveOrderPayloadsUseCase(orderId),
            orderItemId,
        )
    )
}
