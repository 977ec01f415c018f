package com.instabug.library

import kotlinx.coroutines.flow.FlowCollector

class TicketFlowCollector(
    private val collector: FlowCollector<NetworkResult<JobSite?>>,
) : FlowCollector<NetworkResult<*>> {
    override suspend fun emit(value: NetworkResult<*>) {
        // The casts are unchecked at runtime for generics, so a payload that is not a JobSite
        // fails with a ClassCastException only when this collector reads it.
        val mapped: NetworkResult<JobSite?> =
            when (value) {
                is ApiSuccess -> ApiSuccess(value.data as JobSite?)
                is ApiFailure -> ApiFailure(value.error, value.data as JobSite?)
                is ErrorResult -> ErrorResult(value.data as JobSite?, value.error)
            }
        // Each value is passed on as soon as it arrives, keeping the upstream order.
        collector.emit(mapped)
    }
}
