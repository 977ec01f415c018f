package com.instabug.library

import kotlinx.coroutines.flow.FlowCollector

class NullableTicketFlow2(private val upstream: Flow2<ApiResult<TicketData?>>) :
    Flow2<ApiResult<TicketData?>> {

    /**
     * Rebuilds each result as a new instance of the same kind before passing it downstream,
     * keeping value, data and throwable unchanged.
     */
    private class NullableTicketCollector(private val downstream: FlowCollector<ApiResult<TicketData?>>) :
        FlowCollector<ApiResult<TicketData?>> {
        override suspend fun emit(value: ApiResult<TicketData?>) =
            when (value) {
                is ApiSuccess -> ApiSuccess(value.value)
                is ApiFailure -> ApiFailure(value.throwable, value.data)
                is ErrorResult -> ErrorResult(value.data, value.throwable)
            }.run {
                downstream.emit(this)
            }
    }

    /**
     * Each collect wraps the caller's collector, so upstream emissions always go through the
     * rebuild.
     */
    override suspend fun collect(collector: FlowCollector<ApiResult<TicketData?>>) =
        upstream.collect(NullableTicketCollector(collector))
}
