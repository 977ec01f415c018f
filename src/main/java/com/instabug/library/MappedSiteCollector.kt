/*
 * Forwards only the value stored under siteKey from each incoming map.
 */
package com.instabug.library

import kotlinx.coroutines.flow.FlowCollector

class MappedSiteCollector(
    private val collector: FlowCollector<Jobsite>,
    private val siteKey: String
) : FlowCollector<Map<String, DataResource<Jobsite>>> {
    override suspend fun emit(value: Map<String, DataResource<Jobsite>>) {
        // A missing key or a null value emits nothing.
        value[siteKey]?.value?.let { collector.emit(it) }
    }
}
