/*
 * Re-types an upstream flow of untyped data resources as job-site resources; collecting it
 * collects upstream through a TicketFlowCollector.
 */
package com.instabug.library

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.instabug.library.DataResource

class NullableTicketFlow(
    private val upstream: Flow<DataResource<*>>,
) : Flow<DataResource<JobSite?>> {

    override suspend fun collect(collector: FlowCollector<DataResource<JobSite?>>) {
        upstream.collect(TicketFlowCollector(collector))
    }
}
