package com.instabug.library

import android.app.PendingIntent
import com.eltara.k.customer.notifications.CustomerFirebaseMessagingService

internal suspend fun CustomerFirebaseMessagingService.announcementNotificationJob(
    iconType: AnnouncementIconType,
    imageUri: String?,
    notificationId: Int,
    title: String,
    body: String,
    channelId: String,
    intent: PendingIntent,
    sound: NotificationChannelInfo
) {
    // With no image URI no URL is built, and the image flow gets null.
    val announcementImageUrl =
        if (imageUri != null) "https://api.example/api/v1/messaging/announcements/image/download/${imageUri}" else null
    // Suspends until the image flow delivers a value, so the notification is not built before the
    // image result is known.
    val image = FlowLiveData(
        AnnouncementImageFlow(
            iconType = iconType,
            imageUrl = announcementImageUrl,
            spotlightImageHelper = spotlightImageHelper
        )
    ).awaitValue()
    val customSound = getNotificationSound(channelId)
    val notificationData = OrderNotificationData(
        notificationId,
        title,
        body,
        null,
        customSound,
        image,
        intent,
        null,
        null
    )

    // The same sound object is unregistered first and then passed to showNotification.
    getNotificationFactory().unregisterListener(sound)
    getNotificationFactory().showNotification(notificationData, sound)
}
