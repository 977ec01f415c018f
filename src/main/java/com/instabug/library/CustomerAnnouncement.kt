/*
 * Turns an announcement API object into the app's announcement model. An object without an id
 * gives no model, and the other fields carry over as they are, each nullable.
 */
package com.instabug.library

import org.threeten.bp.ZonedDateTime

/** An announcement (spotlight card) as the app shows it. */
data class CustomerAnnouncement(
    val id: String,
    val iconType: AnnouncementIconType?,
    val title: String?,
    val text: String?,
    val date: ZonedDateTime?,
    val imageId: String?,
) {
    companion object {
        /** Null for an announcement without an id. */
        fun from(api: AnnouncementApiObject): CustomerAnnouncement? = api.id?.let {
            // createdAtTimestamp becomes date and announcementImageId becomes imageId; the
            // remaining fields keep their names.
            CustomerAnnouncement(
                it,
                api.iconType,
                api.title,
                api.text,
                api.createdAtTimestamp,
                api.announcementImageId,
            )
        }
    }
}
