/*
 * Wraps a flow of site maps so collectors receive just the Jobsite under siteKey, through
 * MappedSiteCollector.
 */
package com.instabug.library

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedSiteFlow(
    private val flow: Flow<Map<String, DataResource<Jobsite>>>,
    private val siteKey: String
) : Flow<Jobsite> {

    override suspend fun collect(collector: FlowCollector<Jobsite>) {
        flow.collect(MappedSiteCollector(collector, siteKey))
    }
}
