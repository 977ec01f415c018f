/*
 * Combines several payload-result flows into one flow of lists: once every source has emitted,
 * each new value from any source yields a combined result built from the latest value of all
 * sources. The suppression lets the file call combineInternal, which kotlinx declares internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.instabug.library

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

class CombinedPayloadsFlow(
    private val flows: Array<Flow<DataResource<Payload>>>
) : Flow<DataResource<List<Payload>>> {
    override suspend fun collect(collector: FlowCollector<DataResource<List<Payload>>>) {
        // Same combining routine that kotlinx's combine() uses
        collector.combineInternal(
            flows,
            PayloadResultArrayFactory(flows),
            CombinedPayloadsTransform()
        )
    }
}
