package com.instabug.library

/** Selects the notification id from OrderNotification. */
internal object OrderMessageIdSelector : (OrderNotification) -> Int {
    /**
     * Returns the notification id used to cancel the system notification.
     */
    override fun invoke(notification: OrderNotification): Int = notification.id
}
