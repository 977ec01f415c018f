/*
 * Adapts a flow of invited customer lists into a flow of ResourceSuccess values, one per upstream
 * list, so consumers get loaded data with no loading or failure states.
 */
package com.instabug.library

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps every list of invited customers in a [ResourceSuccess]
 */
class InvitedCustomersFlow(
    private val upstream: Flow<List<InvitedCustomer>>
) : Flow<ResourceSuccess<List<InvitedCustomer>>> {
    override suspend fun collect(collector: FlowCollector<ResourceSuccess<List<InvitedCustomer>>>) {
        upstream.collect(object : FlowCollector<List<InvitedCustomer>> {
            override suspend fun emit(value: List<InvitedCustomer>) {
                collector.emit(ResourceSuccess(value))
            }
        })
    }
}
