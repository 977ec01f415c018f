/*
 * Turns one notification's fields into an OrderNotification and stores it through
 * InAppNotificationDao. Building the object writes nothing. The write happens only when the
 * instance is invoked, and since invoke suspends, the call must come from a coroutine.
 */
package com.instabug.library

import org.threeten.bp.LocalDateTime

/** The order item a notification is about. */
class ItemUpdate(val orderId: String, val orderItemId: String)

/** The order message a notification is about. */
class ItemFilter(val orderId: String, val orderMessageId: String)

/** What a notification carries beyond its title and text (not stored). */
class NotificationDetails

/**
 * Stores one in-app notification: the system notification [notificationId] with its [title] and
 * [message], about an order item ([orderId]) or an order message ([b2cMessage]) of [siteId].
 */
class NotificationRequest(
    type: String?,
    private val siteId: String?,
    private val notificationId: Int?,
    private val time: String?,
    timeScheduled: String?,
    private val message: String?,
    private val orderId: ItemUpdate?,
    private val b2cMessage: ItemFilter?,
    storeName: String?,
    private val title: String?,
    private val orderStatus: String?,
    private val inAppNotificationDao: InAppNotificationDao,
) {
    suspend operator fun invoke() {
        // The order id comes from the item update first and the order message second, so a request
        // carrying both uses the item's. A non-null time must parse with LocalDateTime.parse or
        // the call throws, while a null time stays null. The last argument stamps the moment of
        // storing.
        inAppNotificationDao.upsert(OrderNotification(0, notificationId, title, message, null, siteId,
            orderId?.orderId ?: b2cMessage?.orderId, null, time?.let { LocalDateTime.parse(it) },
            OrderState.fromValue(orderStatus), orderId?.orderItemId, null, b2cMessage?.orderMessageId, LocalDateTime.now()))
    }
}
