package com.instabug.library

import com.instabug.library.DataResource

/**
 * Reference to [OrderDataSource.fetchBeforeOrders] bound to a data source.
 */
internal class FetchBeforeOrdersRef(
    private val receiver: OrderDataSource
) : suspend (Pair<String, String>, Int) -> DataResource<Set<Order>> {
    /**
     * Forwards key and limit unchanged; any failure arrives inside the returned DataResource.
     */
    override suspend fun invoke(key: Pair<String, String>, limit: Int): DataResource<Set<Order>> =
        receiver.fetchBeforeOrders(key, limit)
}
