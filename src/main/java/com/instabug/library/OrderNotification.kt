package com.instabug.library

import org.threeten.bp.LocalDateTime

/** One row of the inAppNotification table (see [InAppNotificationDao]); id 0 inserts a new row. */
data class OrderNotification(
    val id: Int,
    val systemNotificationId: Int?,
    val systemNotificationTitle: String?,
    val systemNotificationBody: String?,
    val titleTranslatableField: TranslationApiObject?,
    val siteId: String?,
    val orderId: String?,
    val orderedByUserId: String?,
    val orderStartTime: LocalDateTime?,
    val orderStatus: OrderState?,
    val orderItemId: String?,
    val payloadId: String?,
    val orderMessageId: String?,
    val creationDate: LocalDateTime?,
)
