/*
 * Fetches one product, then keeps observing it. Loading states are forwarded to the collector
 * while it waits. A network failure is re-emitted without data and ends the run. A success
 * switches to the repository's product map for that id, with the fetched data passed to
 * withFallback.
 */
package com.instabug.library

import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull

class FetchAndObserveProductRunner(
    val useCase: ProductUseCase,
    val productId: String,
    val request: Jobsite,
){

    suspend operator fun invoke(collector: FlowCollector<DataResource<OrderItemDetails>>) {
        val awaitResult = AwaitProductResultContinuation(collector)
        // Waits for the first result that is no longer loading
        var result: DataResource<OrderItemDetails>? = this@FetchAndObserveProductRunner.useCase.productRepository.fetch(this@FetchAndObserveProductRunner.productId, null, this@FetchAndObserveProductRunner.request).firstOrNull { awaitResult(it) }

        // Reached when the fetch flow completes with only loading values; the run then suspends
        // until its scope is cancelled.
        if (result == null) {
            awaitCancellation()
        }

        if (result is NetworkFailureResult) {
            collector.emit(NetworkFailureResult(result.throwable, null))
            return
        }

        // Any other result type ends the run without emitting anything further.
        if (result is ResourceSuccess) {
            withFallback(ProductMapFlow(this@FetchAndObserveProductRunner.useCase.productRepository.products.filterNotNull(), this@FetchAndObserveProductRunner.productId), result.data)
                .collect(SuccessResultEmitter(collector))
        }
    }
}
