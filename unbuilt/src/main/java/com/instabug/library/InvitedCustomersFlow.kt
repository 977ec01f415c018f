package com.instabug.library

/**
 * Wraps every list of invited customers in a [ResourceSuccess]
 */
class InvitedCustomersFlow(
    private val upstream: Flow2<List<InvitedCustomer>>
) : Flow2<ResourceSuccess<List<InvitedCustomer>>> {
    override suspend fun collect(collector: FlowCollector2<ResourceSuccess<List<InvitedCustomer>>>) {
        upstream.collect(object : FlowCollector2<List<InvitedCustomer>> {
            override suspend fun emit(value: List<InvitedCustomer>) {
                // Every list, including an empty one, is passed on as a success.
                collector.emit(ResourceSuccess(value))
            }
        })
    }
}
