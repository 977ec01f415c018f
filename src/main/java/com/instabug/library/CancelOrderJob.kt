/*
 * Builds a cancel request that sets only the state to CANCELLED, sends it for the view model's
 * order id through its order repository, and publishes the repository's result.
 */
package com.instabug.library

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import com.instabug.library.DataResource

/**
 * Cancels an order and publishes the update result.
 */
internal class CancelOrderJob(
    private val resultSink: MutableLiveData<DataResource<UpdatedOrder>>,
    private val viewModel: OrderDetailsViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val fetchResult = resultSink
        val orderRepository = viewModel.orderRepository
        val orderId = viewModel.orderId
        val request = OrderInfo(items = null, options = null, state = OrderState.CANCELLED)
        val updated = orderRepository.updateOrder(orderId, request)
        // postValue works from any thread, but only the latest value posted before the main thread
        // handles it reaches observers.
        fetchResult.postValue(updated)
    }
}
