/*
 * Matches notifications that belong to the owner's order and carry an order message id.
 */
package com.instabug.library

internal class OrderMessageIdFilter(
    private val owner: OrderMessagesModel
) : (OrderNotification) -> Boolean {
    override fun invoke(notification: OrderNotification): Boolean =
        notification.orderId == owner.orderId &&
        notification.orderMessageId != null
}
