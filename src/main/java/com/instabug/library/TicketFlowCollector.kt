/*
 * Forwards each upstream resource to a downstream collector after rebuilding it with its data cast
 * to a nullable JobSite. The variant is kept, along with any error.
 */
package com.instabug.library

import kotlinx.coroutines.flow.FlowCollector
import com.instabug.library.DataResource
import com.instabug.library.NetworkFailureResult
import com.instabug.library.ResourceSuccess

class TicketFlowCollector(
    private val collector: FlowCollector<DataResource<JobSite?>>,
) : FlowCollector<DataResource<*>> {
    override suspend fun emit(value: DataResource<*>) {
        // A null payload passes the nullable cast unchanged. A non-null payload that is not a
        // JobSite throws ClassCastException, which stops the collection.
        val mapped: DataResource<JobSite?> =
            when (value) {
                is ResourceSuccess -> ResourceSuccess(value.data as JobSite?)
                is NetworkFailureResult -> NetworkFailureResult(value.error, value.data as JobSite?)
                is LoadingResult -> LoadingResult(value.data as JobSite?, value.error)
            }
        collector.emit(mapped)
    }
}
