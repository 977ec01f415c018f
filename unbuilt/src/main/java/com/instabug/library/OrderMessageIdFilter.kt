package com.instabug.library

/**
 * Matches notifications for this model's order that carry a message id.
 */
internal class OrderMessageIdFilter(
    private val owner: OrderMessagesModel
) : (InAppNotification) -> Boolean {
    override fun invoke(notification: InAppNotification): Boolean =
        notification.orderId == owner.orderId &&
        notification.messageId != null
}
