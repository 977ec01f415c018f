/*
 * The contract for an announcement source: an observable list, dismissal of one announcement by
 * id, and dismissal of all.
 */
package com.instabug.library

import androidx.lifecycle.LiveData

/** The announcements shown as spotlight cards, and their dismissal ([AnnouncementsViewModel]). */
interface AnnouncementActions {
    fun getAnnouncements(): LiveData<DataResource<List<CustomerAnnouncement>>>

    fun dismissAnnouncement(announcementId: String)

    fun dismissAll()
}
