/*
 * Unions the given orders with the single order, filters the union through the data source and
 * passes the resulting id set to the builder as its first and fourth results.
 */
package com.instabug.library

import com.instabug.library.ResourceSuccess

/**
 * Collects the ids of the filtered union of the given orders into success results.
 */
internal class MergedOrdersLambda(
    private val dataSource: OrderDataSource,
    private val orders: Set<Order>,
    private val order: Order,
    private val extraOrders: Set<Order>,
    private val flag: Boolean
) : (ApiResultBuilder) -> ApiResultBuilder {
    override fun invoke(builder: ApiResultBuilder): ApiResultBuilder {
        // Set union keeps equal orders only once.
        val allOrders = orders + order + extraOrders
        val filtered = dataSource.filterOrders(allOrders, flag)
        val ids = filtered.map { it.id }.toSet()
        // The second and third results are successes with null data.
        return builder.handle(ResourceSuccess(ids), ResourceSuccess(null), ResourceSuccess(null), ResourceSuccess(ids))
    }
}
