/*
 * Cold flow that, on each collect, turns every map emitted by the source into the list of ids of
 * the payloads whose ticket key matches, through TicketKeyFilterCollector.
 */
package com.instabug.library

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TicketKeyFilterFlow(
    private val source: Flow<Any>,
    private val ticketKey: String
) : Flow<List<String>> {
    override suspend fun collect(collector: FlowCollector<List<String>>) {
        source.collect(
            TicketKeyFilterCollector(
                collector = collector,
                ticketKey = ticketKey
            )
        )
    }
}
