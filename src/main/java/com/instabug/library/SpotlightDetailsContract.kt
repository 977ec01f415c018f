/*
 * The model side of the spotlight details screen: the observable announcements and dismissed ones,
 * the selected page, and the reload and dismiss actions.
 */
package com.instabug.library

import androidx.lifecycle.LiveData

/** What the spotlight details screen reads and does ([SpotlightDetailsModel]). */
interface SpotlightDetailsContract {
    /** The announcements, newest first. */
    val announcements: LiveData<DataResource<List<CustomerAnnouncement>>>

    /** The dismissed announcements (their ids). */
    val spotlightDetails: LiveData<List<Announcement>>

    /** The page shown. */
    var selectedIndex: Int

    fun refresh()

    fun dismissAnnouncement(announcementId: String)
}
