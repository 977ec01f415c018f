package com.instabug.library

/** Selects the notification id from InAppNotification. */
internal object OrderMessageIdSelector : (InAppNotification) -> Int {
    /**
     * Returns the notification id used to cancel the system notification.
     */
    override fun invoke(notification: InAppNotification): Int = notification.id
}
