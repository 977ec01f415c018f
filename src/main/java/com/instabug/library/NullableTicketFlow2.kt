/*
 * Wraps an upstream flow of ticket resources and forwards every item through a collector that
 * rebuilds it as a new instance of the same variant with the same fields. Each collect call
 * subscribes to upstream afresh with its own wrapping collector.
 */
package com.instabug.library

import kotlinx.coroutines.flow.FlowCollector
import com.instabug.library.DataResource
import com.instabug.library.NetworkFailureResult
import com.instabug.library.ResourceSuccess
import kotlinx.coroutines.flow.Flow

class NullableTicketFlow2(private val upstream: Flow<DataResource<TicketData?>>) :
    Flow<DataResource<TicketData?>> {

    private class NullableTicketCollector(private val downstream: FlowCollector<DataResource<TicketData?>>) :
        FlowCollector<DataResource<TicketData?>> {
        /**
         * Every value is rebuilt before it is forwarded, and emit suspends until the downstream
         * collector has handled it.
         */
        override suspend fun emit(value: DataResource<TicketData?>) =
            when (value) {
                is ResourceSuccess -> ResourceSuccess(value.value)
                is NetworkFailureResult -> NetworkFailureResult(value.error, value.result)
                is LoadingResult -> LoadingResult(value.data, value.error)
            }.run {
                downstream.emit(this)
            }
    }

    override suspend fun collect(collector: FlowCollector<DataResource<TicketData?>>) =
        upstream.collect(NullableTicketCollector(collector))
}
