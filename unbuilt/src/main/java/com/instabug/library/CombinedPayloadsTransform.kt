package com.instabug.library

import com.eltara.k.common.app.api.LiveDataResult
import com.eltara.k.common.payload.model.Payload
import kotlinx.coroutines.flow.FlowCollector

class CombinedPayloadsTransform :
    suspend (FlowCollector<LiveDataResult<List<Payload>>>, Array<LiveDataResult<Payload>>) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<LiveDataResult<List<Payload>>>,
        values: Array<LiveDataResult<Payload>>
    ) {
        // Runs only once every source flow has emitted at least one value, and again on each later
        // emission.
        val combinedResult = combineResults(values)
        collector.emit(combinedResult)
    }
}
