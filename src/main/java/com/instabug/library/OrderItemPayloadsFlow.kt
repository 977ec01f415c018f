/*
 * Wraps a flow of payload-list resources so that each emission is narrowed to one order item with
 * forOrderItem. The resource kind, its error and its loading state are kept. Nothing is collected
 * from the source until collect is called.
 */
package com.instabug.library

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow

fun get(
    source: Flow<DataResource<List<Payload>>>,
    orderItemId: String,
) = object : Flow<DataResource<List<Payload>>> {
    override suspend fun collect(collector: FlowCollector<DataResource<List<Payload>>>) {
        source.collect(
            object : FlowCollector<DataResource<List<Payload>>> {
                override suspend fun emit(resource: DataResource<List<Payload>>) {
                    collector.emit(
                        when (resource) {
                            is ResourceSuccess -> ResourceSuccess(resource.result.forOrderItem(orderItemId))
                            is NetworkFailureResult -> NetworkFailureResult(resource.error, resource.value?.forOrderItem(orderItemId))
                            is LoadingResult -> LoadingResult(resource.value?.forOrderItem(orderItemId), resource.error)
                        },
                    )
                }
            },
        )
    }
}
