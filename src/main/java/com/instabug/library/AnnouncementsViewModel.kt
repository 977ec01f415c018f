/*
 * Exposes the repository's announcement LiveData unchanged and turns dismiss requests into
 * repository removals, either for one id or for every id in the currently loaded list.
 */
package com.instabug.library

import androidx.lifecycle.ViewModel

import androidx.lifecycle.LiveData
import com.instabug.library.DataResource

class AnnouncementsViewModel(
    private val announcementRepository: AnnouncementRepository,
) : ViewModel(), AnnouncementActions {
    private val announcements = announcementRepository.announcements

    override fun getAnnouncements(): LiveData<DataResource<List<CustomerAnnouncement>>> {
        return announcements
    }

    override fun dismissAnnouncement(announcementId: String) {
        announcementRepository.removeSpotlightMessages(announcementId)
    }

    override fun dismissAll() {
        // If the LiveData holds no value or dataOrNull yields null, the safe-call chain stops and
        // nothing is removed.
        announcementRepository.announcements.value?.dataOrNull()?.map { it.id }?.also {
            announcementRepository.removeSpotlightMessages(*it.toTypedArray())
        }
    }
}
