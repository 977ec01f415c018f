package com.instabug.library

/**
 * Runs [OrderDataSource.loadBeforeOrder] for the given order, position and callback.
 */
internal class LoadBeforeAction(
    private val dataSource: OrderDataSource,
    private val order: Order,
    private val position: Int,
    private val callback: LoadCallback<String, OrderListItem2>
) : suspend () -> Unit {
    /**
     * Captures its arguments at construction, so a later run loads before that same order and
     * position.
     */
    override suspend fun invoke() {
        dataSource.loadBeforeOrder(order, position, callback)
    }
}
