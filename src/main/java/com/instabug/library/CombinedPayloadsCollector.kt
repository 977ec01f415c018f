/*
 * Forwards every combined payload result it receives into a producer channel, suspending while the
 * channel cannot accept it.
 */
package com.instabug.library

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector

class CombinedPayloadsCollector(
    private val collector: ProducerScope<DataResource<List<Payload>>>
) : FlowCollector<DataResource<List<Payload>>> {
    override suspend fun emit(value: DataResource<List<Payload>>) {
        collector.send(value)
    }
}
