package com.eltara.k.customer.notifications

import com.instabug.library.cb3
import com.instabug.library.Logger
import com.instabug.library.OrderState
import org.threeten.bp.LocalDateTime
import com.instabug.library.l8
import com.instabug.library.lc2
import com.instabug.library.mt3
import com.instabug.library.tq3
import com.instabug.library.uc2
import com.instabug.library.w20
import com.instabug.library.yd1
import javax.inject.Inject

@Suppress("EXPERIMENTAL_API_USAGE")
class CustomerFirebaseMessagingService : cb3() {

    @Inject
    lateinit var notificationHelper: w20

    @Inject
    lateinit var notificationRepository: uc2

    @Inject
    lateinit var deviceTokenStore: l8

    @Inject
    lateinit var sessionManager: tq3

    @Inject
    lateinit var preferencesStore: mt3

    @Inject
    lateinit var gson: yd1

    companion object {
        private suspend fun handleNotificationActions(
            service: CustomerFirebaseMessagingService,
            id: String,
            title: String,
            sent: LocalDateTime,
            type: OrderState,
            body: String,
            priority: Int,
            data: Map<String, String>
        ) {
            // A missing "actions" key yields null, so the service stops at the early return below
            // and never reaches the loop.
            val actions: lc2? = data["actions"]?.let {
                service.gson.b(it, lc2::class.java)
            }

            if (actions == null) {
                Logger.warn("BUSINESS", "No action in notification")
                return
            }

            // Each action only reaches the else branch, because the when subject is the null
            // literal; the action itself is never examined.
            for (action in actions) {
                when (null) {
                    else -> {
                        // Logged once per action under the "BUSINESS" tag, so an empty action list
                        // logs nothing.
                        Logger.warn("BUSINESS", "null not recognised")
                    }
                }
            }
        }
    }
}
