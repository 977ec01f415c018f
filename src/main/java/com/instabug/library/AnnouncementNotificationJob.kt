/*
 * Builds an announcement notification: an image path, when given, is appended to the API base
 * URL's announcement image download route, the first image from AnnouncementImageFlow is awaited,
 * and the assembled values go to f().k with the sound after f().l.
 */
package com.instabug.library

import android.app.PendingIntent
import kotlinx.coroutines.flow.first
import com.eltara.k.customer.notifications.CustomerFirebaseMessagingService

internal suspend fun CustomerFirebaseMessagingService.announcementNotificationJob(
    iconType: AnnouncementIconType,
    imageUri: String?,
    notificationId: Int,
    title: String,
    body: String,
    channelId: String,
    intent: PendingIntent,
    sound: la
) {
    val announcementImageUrl =
        if (imageUri != null) "${ApiBaseUrl.get()}v1/messaging/announcements/image/download/${imageUri}" else null
    // Suspends until the flow emits once; Flow.first throws NoSuchElementException if the flow
    // completes without emitting, so no notification is posted then.
    val image = (
        AnnouncementImageFlow(
            iconType = iconType,
            imageUrl = announcementImageUrl,
            spotlightImageHelper = this
        )
    ).first()
    val customSound = h(channelId)
    val notificationData = ma(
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

    f().l(sound)
    f().k(notificationData, sound)
}
