/*
 * Parses the actions carried in an incoming notification's data map, using helpers injected into
 * the messaging service. The companion's suspend function reads only the "actions" entry and turns
 * its JSON into an lc2 through the service's injected gson. It stops with a warning when that
 * entry is absent or parses to null.
 */
package com.eltara.k.customer.notifications

import com.instabug.library.cb3
import com.instabug.library.Logger
import com.instabug.library.OrderState
import org.threeten.bp.LocalDateTime
import com.instabug.library.AnnouncementRepository
import com.instabug.library.CoroutineHelper
import com.instabug.library.GsonParser
import com.instabug.library.NotificationRepository
import com.instabug.library.SessionHelper
import com.instabug.library.StringResolver
import com.instabug.library.lc2
import javax.inject.Inject

@Suppress("EXPERIMENTAL_API_USAGE")
class CustomerFirebaseMessagingService : cb3() {

    @Inject
    lateinit var coroutineHelper: CoroutineHelper

    @Inject
    lateinit var notificationRepository: NotificationRepository

    @Inject
    lateinit var announcementRepository: AnnouncementRepository

    @Inject
    lateinit var sessionManager: SessionHelper

    @Inject
    lateinit var strings: StringResolver

    /**
     * handleNotificationActions reaches this through the service instance, so injection must have
     * run before any notification is handled; reading an unset lateinit throws.
     */
    @Inject
    lateinit var gson: GsonParser

    companion object {
        suspend fun handleNotificationActions(
            service: CustomerFirebaseMessagingService,
            id: String,
            title: String,
            sent: LocalDateTime,
            type: OrderState,
            body: String,
            priority: Int,
            data: Map<String, String>
        ) {
            // A missing "actions" key skips gson and gives null, so the check below treats it the
            // same as JSON that parses to null.
            val actions: lc2? = data["actions"]?.let {
                service.gson.fromJson(it, lc2::class.java)
            }

            if (actions == null) {
                Logger.warn("BUSINESS", "No action in notification")
                return
            }

            for (action in actions) {
                when (null) {
                    else -> {
                        Logger.warn("BUSINESS", "null not recognised")
                    }
                }
            }
        }
    }
}
