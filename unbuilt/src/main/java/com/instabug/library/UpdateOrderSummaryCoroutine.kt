package com.instabug.library

import kotlinx.coroutines.CoroutineScope
import com.instabug.library.DataResource

/**
 * Updates the order with the options whose ids were selected and publishes the result.
 */
class UpdateOrderSummaryCoroutine(
    val result: AppMutableLiveData<DataResource<UpdatedOrder>>,
    val order: Order,
    val optionIds: List<String>,
    val model: CreateOrderSummaryModel
) : suspend (CoroutineScope) -> Unit {
    /**
     * A LoadingResult with no data is published before the update runs, so observers drop any
     * previous summary while the request is in flight.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        result.setValue(LoadingResult())

        // Only items with a non-null optionId that appears in optionIds are sent; items without an
        // id are always dropped, and an empty selection sends an empty list.
        val options = order.items.mapNotNull { option ->
            val id = option.optionId
            if (id != null && id in optionIds) {
                OptionEntry(id, option.label)
            } else {
                null
            }
        }

        val response = model.orderRepository.updateOrder(order.id, OrderUpdateRequest(options = options))

        result.setValue(response)
    }
}
