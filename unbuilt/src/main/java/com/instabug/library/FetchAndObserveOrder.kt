package com.instabug.library

import kotlinx.coroutines.flow.FlowCollector

/**
 * Fetch the order and observe it constantly updates it
 *
 * @property orderId Id of the requested order
 */
class FetchAndObserveOrder (private val useCase: SyncStore , private val orderId: String) {
	

	
	suspend fun run(collector: FlowCollector<ResourceOutcome<Order?, Any?>?>) {
		// Forward loading states until the first settled outcome arrives
		val outcome = useCase.repository.fetchOrder(orderId, false).firstOrNull { resource ->
			if (resource is Loading) {
				resource.data
				resource.error
				collector.emit(Loading())
			}
			// Collection stops at the first non-Loading outcome; if the upstream ends without one,
			// this suspends until cancelled.
			resource !is Loading
		} ?: awaitCancellation()
		if (outcome is Failure) {
			collector.emit(Failure(outcome.throwable, null))
		}
		if (outcome is Success) {
			val order = outcome.value
			// The fetched order is emitted first, then store updates for this id, with consecutive
			// repeats dropped.
			useCase.repository.orders.asFlow()
				.mapNotNull { orders -> orders[orderId]?.data }
				.startWith(order)
				.distinctUntilChanged()
				.collect { collector.emit(Success(it)) }
		}
		
	}
	
}
