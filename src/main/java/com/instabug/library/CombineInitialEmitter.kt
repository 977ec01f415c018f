/*
 * Flow body that emits exactly one successful result holding an empty payload list and then
 * completes.
 */
package com.instabug.library

import kotlinx.coroutines.flow.FlowCollector
import com.instabug.library.ResourceSuccess

class CombineInitialEmitter : suspend (FlowCollector<DataResource<List<Payload>>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<DataResource<List<Payload>>>) {
        collector.emit(ResourceSuccess(emptyList()))
    }
}
