/*
 * Resolves each given key to a payload flow and sends their combined results into the producer
 * channel until that stream completes or is cancelled.
 */
package com.instabug.library

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.flow

class TicketPayloadsFetcher(
    private val context: PayloadUseCase,
    private val collector: ProducerScope<DataResource<List<Payload>>>
) : suspend (Collection<String>) -> Unit {
    override suspend fun invoke(ticketKeys: Collection<String>) {
        val flowList = ticketKeys.map {
            context.ticketKeyResolver.resolve(it)
        }
        // An empty key collection yields one empty success result rather than a combination of
        // zero flows.
        val list = if (flowList.isEmpty()) {
            flow<DataResource<List<Payload>>>(CombineInitialEmitter())
        } else {
            CombinedPayloadsFlow(flowList.toList().toTypedArray())
        }
        list.collect(CombinedPayloadsCollector(collector))
    }
}
