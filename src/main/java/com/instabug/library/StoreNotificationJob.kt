/*
 * Stores an incoming order notification in the in-app notification table, then passes it to the
 * messaging service's action handling. The stored record keeps null title, body and state as they
 * are.
 */
package com.instabug.library

import com.eltara.k.customer.notifications.CustomerFirebaseMessagingService
import org.threeten.bp.LocalDateTime

class StoreNotificationJob(
    private val service: CustomerFirebaseMessagingService,
    private val siteId: String,
    private val orderId: String,
    private val orderStartTime: LocalDateTime?,
    private val orderState: OrderState?,
    private val orderMessageId: String?,
    private val orderedByUserId: String?,
    private val notificationId: Int,
    private val body: String?,
    private val title: String?,
    private val data: Map<String, String>
) {
    suspend fun run() {
        val repository = service.notificationRepository
        repository.inAppNotificationDao.upsert(OrderNotification(
            0, notificationId, title, body, null, siteId, orderId, orderedByUserId, orderStartTime, orderState, null, null, orderMessageId, LocalDateTime.now()
        ))
        // Only for the handler, a null title or body becomes an empty string and a missing state
        // becomes REQUESTED.
        CustomerFirebaseMessagingService.handleNotificationActions(service, orderId, title ?: "", LocalDateTime.now(), orderState ?: OrderState.REQUESTED, body ?: "", notificationId, data)
    }
}
