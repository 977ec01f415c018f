/*
 * Transform step of the combine: each time the array of latest source values changes,
 * combineResults merges it into one list result, which is then emitted.
 */
package com.instabug.library

import kotlinx.coroutines.flow.FlowCollector

class CombinedPayloadsTransform :
    suspend (FlowCollector<DataResource<List<Payload>>>, Array<DataResource<Payload>>) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<DataResource<List<Payload>>>,
        values: Array<DataResource<Payload>>
    ) {
        val combinedResult = combineResults(values)
        collector.emit(combinedResult)
    }
}
