package com.instabug.library

import com.eltara.k.customer.notifications.CustomerFirebaseMessagingService
import org.threeten.bp.LocalDateTime

/**
 * Persists an incoming push notification, then runs its follow-up actions.
 */
class StoreNotificationJob(
    private val service: CustomerFirebaseMessagingService,
    private val title: String,
    private val body: String,
    private val dateTime: LocalDateTime,
    private val orderState: OrderState,
    private val category: String,
    private val orderId: String,
    private val notificationId: Int,
    private val imageUrl: String,
    private val link: String,
    private val data: Map<String, String>
) {
    suspend fun run() {
        val repository = service.getNotificationRepository()
        // Saving happens before the actions, so the stored notification exists when they run; the
        // three nulls are unset fields.
        repository.saveNotification(
            title, body, dateTime, orderState, category, orderId, null, null, null, notificationId, imageUrl, link
        )
        service.handleNotificationActions(title, body, dateTime, orderState, orderId, notificationId, data)
    }
}
