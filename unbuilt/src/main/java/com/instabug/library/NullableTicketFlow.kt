package com.instabug.library

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Re-types any upstream result as one carrying a nullable JobSite, without changing its kind.
 */
class NullableTicketFlow(
    private val upstream: Flow<NetworkResult<*>>,
) : Flow<NetworkResult<JobSite?>> {

    override suspend fun collect(collector: FlowCollector<NetworkResult<JobSite?>>) {
        upstream.collect(TicketFlowCollector(collector))
    }
}
