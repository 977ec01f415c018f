package com.instabug.library

/**
 * Runs [OrderDataSource.loadAfterOrder] for the given order, position and callback.
 */
internal class LoadAfterAction(
    private val dataSource: OrderDataSource,
    private val order: Order,
    private val position: Int,
    private val callback: LoadCallback<String, OrderListItem2>
) : suspend () -> Unit {
    /**
     * Captures its arguments at construction, so a later run loads after that same order and
     * position.
     */
    override suspend fun invoke() {
        dataSource.loadAfterOrder(order, position, callback)
    }
}
