package com.instabug.library

import kotlinx.coroutines.flow.FlowCollector

class TicketKeyFilterCollector(
    private val collector: FlowCollector<List<String>>,
    private val ticketKey: String
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        val mapValues = (value as Map<*, *>).values
        val results = mapValues
            .filter {
                // Results with null data, or for another ticket, are dropped; entries not of type
                // DataResource throw.
                val payloadValid = ((it as DataResource<*>).data as Payload?)
                    ?.let { payload -> payload.ticketKey == ticketKey }
                    ?: false
                payloadValid
            }.mapNotNull {
                ((it as DataResource<*>).data as Payload?)?.id
            }
        collector.emit(results)
    }
}
