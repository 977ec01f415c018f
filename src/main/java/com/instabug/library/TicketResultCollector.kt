/*
 * Wraps every incoming Jobsite in ResourceSuccess before passing it to the downstream collector.
 */
package com.instabug.library

import kotlinx.coroutines.flow.FlowCollector

class TicketResultCollector(
    private val collector: FlowCollector<DataResource<Jobsite>>
) : FlowCollector<Jobsite> {
    override suspend fun emit(value: Jobsite) {
        collector.emit(ResourceSuccess(value))
    }
}
