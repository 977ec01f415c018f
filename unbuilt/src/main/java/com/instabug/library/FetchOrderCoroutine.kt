package com.instabug.library

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Fetch an order with ID, if not found in the cache or the [fromColdBoot] flag is set for an update */
class FetchOrderCoroutine(
    private val orderId: String?,
    private val repository: OrderRepository,
    // When true, a cached order is not reused
    private val fromColdBoot: Boolean,
) {
    suspend fun invoke(collector: ResultScope<DataResource<Order>>) {
        // Order ID cannot be null - emit an error.
        if (orderId == null) {
            // Returning here keeps a null ID from reaching the repository, whose lookups all take
            // a non-null ID.
            collector.sendResult(ResourceError(NullPointerException("Order id is null"), null))
            return
        }

        // Check for whether an order with this ID is already being fetched.
        if (orderId in repository.observableOrders) {
            collector.emit(LoadingResult())

            // Wait for the running fetch and reuse its result if it succeeded.
            val existingResult = repository.observableOrders.emitLatestObservedOrder(orderId) as? ResourceSuccess<Order>
            if (existingResult != null) {
                collector.sendResult(existingResult)
                return
            }
        }

        // Otherwise, try to get the order from the cache.
        if (!fromColdBoot) {
            // Only a success is reused; a cached error is ignored so that it triggers a new
            // network request.
            val cachedResult = repository.observableOrders.getCachedx(orderId) as? ResourceSuccess<Order>
            if (cachedResult != null) {
                collector.sendResult(cachedResult)
                return
            }
        }

        // If we couldn't find it, query for the order from the network and save it in the cache for later.
        // First, ensure there is no previous watcher for that order.
        repository.observableOrders.clearCachedOrder(orderId)
        collector.emit(LoadingResult())

        // join() suspends invoke until the launched fetch finishes, so the result is always sent
        // before invoke returns.
        repository.coroutineHelper
            .scope()
            .launch {
                val call = repository.orderService.getOrder(orderId)
                // The blocking execute() runs on the IO context so the scope's own dispatcher is
                // not held during the request.
                val result: DataResource<OrderApiObject> = withContext(repository.coroutineHelper.io()) {
                    try {
                        val response = call.execute()
                        val body = response.body()
                        if (response.isSuccessful && body != null) {
                            ResourceSuccess(body)
                        } else if (response.isSuccessful && response.code() == 204 && OrderApiObject::class == Any::class) {
                            // Allow for empty responses (HTTP 204) when the API type is Any.
                            ResourceSuccess(Any() as OrderApiObject)
                        } else if (response.isSuccessful) {
                            // A successful status with no body, other than the 204 case, is
                            // reported as an error.
                            ResourceError(NullPointerException(), null)
                        } else {
                            ResourceError(ApiResponseException(response), null)
                        }
                    } catch (e: Exception) {
                        // Every failure, including a thrown exception, becomes a ResourceError, so
                        // the store step below always runs.
                        Logger.error("BUSINESS", e)
                        ResourceError(e, null)
                    }
                }

                // Process the network result and store it.
                val processed = if (result !is ResourceSuccess) {
                    // Errors are saved too, so later callers waiting on this ID observe the
                    // failure.
                    repository.observableOrders.saveOrderResult(orderId, result.error)
                } else {
                    val validatedOrder = result.value
                    val mappedOrder = repository.orderMapper.map(validatedOrder)
                    repository.observableOrders.mapOrderResult(orderId, mappedOrder)
                }

                collector.sendResult(processed)
            }.join()
    }
}
