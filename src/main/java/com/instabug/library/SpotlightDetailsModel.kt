/*
 * Exposes the repository's announcements, sorted newest first, and its spotlight messages to a
 * details screen. Creating the model starts a fetch in the view model scope, and refresh starts
 * another; the view model scope cancels both when the model is cleared. Dismissing removes a
 * spotlight message through the repository.
 */
package com.instabug.library

import androidx.lifecycle.ViewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class SpotlightDetailsModel(
    private val announcementRepository: AnnouncementRepository) : ViewModel(), SpotlightDetailsContract {

    override val announcements: LiveData<DataResource<List<CustomerAnnouncement>>>
    override val spotlightDetails: LiveData<List<Announcement>>
    override var selectedIndex: Int = 0

    init {
        // map applies the sort again to each new repository value.
        announcements = announcementRepository.announcements.map(
            SortAnnouncementsMapper()::apply
        )
        spotlightDetails = announcementRepository.spotlightMessages
        viewModelScope.launch {
            announcementRepository.fetchCustomerAnnouncements()
        }
    }

    override fun refresh() {
        viewModelScope.launch {
            announcementRepository.fetchCustomerAnnouncements()
        }
    }

    override fun dismissAnnouncement(announcementId: String) {
        announcementRepository.removeSpotlightMessages(announcementId)
    }
}
