/*
 * Logs the announcement's id, then suspends until the announcement repository's forced refetch
 * returns; it must be called from a coroutine.
 */
package com.instabug.library

import com.eltara.k.customer.CustomerSocketService

/** A new announcement from the socket: the customer's announcements are fetched again, so it is listed. */
class NewAnnouncementEventHandler(
    private val service: CustomerSocketService,
    private val announcement: AnnouncementApiObject,
) {
    suspend fun invoke() {
        Logger.verbose("BUSINESS", "new announcement: ", announcement.id)
        service.announcementRepository.fetchCustomerAnnouncements(forceRefresh = true)
    }
}
