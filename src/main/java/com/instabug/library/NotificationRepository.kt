/*
 * Wraps the in-app notification DAO. Writes run as fire-and-forget coroutines in the helper's
 * scope, and reads return the DAO's observables. Because writes are launched, callers return
 * before the work finishes, and failures surface in that scope, not at the call site. The four
 * filter methods hand a FieldSelection to DAO queries: two use the active order statuses and two
 * use the closed ones.
 */
package com.instabug.library

import android.app.NotificationManager
import kotlinx.coroutines.launch

class NotificationRepository(
    private val coroutineHelper: CoroutineHelper,
    val inAppNotificationDao: InAppNotificationDao,
    private val notificationManager: NotificationManager,
    private val preferencesManager: PreferencesManager,
    private val zonedDateTimeWrapper: ZonedDateTimeWrapper,
) {
    /**
     * Although declared suspend, it only launches the request and returns at once. orderNumber
     * becomes notificationId, region becomes siteId and timePlaced becomes time.
     */
    suspend fun launchNotificationRequest(
        title: String?,
        region: String?,
        orderId: ItemUpdate? = null,
        b2cMessage: ItemFilter? = null,
        type: String? = null,
        message: String? = null,
        details: NotificationDetails?,
        storeName: String?,
        orderStatus: String?,
        orderNumber: Int? = null,
        timePlaced: String? = null,
        timeScheduled: String? = null,
    ) {
        coroutineHelper.scope.launch {
            NotificationRequest(
                type = type,
                siteId = region,
                notificationId = orderNumber,
                time = timePlaced,
                timeScheduled = timeScheduled,
                message = message,
                orderId = orderId,
                b2cMessage = b2cMessage,
                storeName = storeName,
                title = title,
                orderStatus = orderStatus,
                inAppNotificationDao = inAppNotificationDao
            ).invoke()
        }
    }

    fun setActiveNotificationIds(activeNotificationIds: List<Int>) {
        // Both DAO calls run one after the other in a single coroutine, so the delete always runs
        // after the clear has finished.
        coroutineHelper.scope.launch {
            inAppNotificationDao.clearSystemNotificationIds(activeNotificationIds)
            inAppNotificationDao.deleteWithoutSystemIds()
        }
    }

    /**
     * Evaluated once at construction, so every access returns the same object from the DAO.
     */
    val allNotifications = inAppNotificationDao.observeSystemNotifications()

    /**
     * The third argument is true when no user ids are selected. For example, sites {1, 2} and no
     * users pass [1, 2], true and an empty list, plus the active statuses.
     */
    fun getOrderFilteredDigitalBadges(orderFilter: FieldSelection) =
        inAppNotificationDao.observeDigitalBadgeOrderIds(
            orderFilter.selectedSiteIds.toList(), orderFilter.selectedUserIds.isEmpty(), orderFilter.selectedUserIds.toList(),
            orderFilter.includeUnknownProfiles, OrderSession.activeStatuses
        )

    fun getOrderFilteredBadgeCounts(orderFilter: FieldSelection) =
        inAppNotificationDao.observeBadgeCountsByOrderId(
            orderFilter.selectedSiteIds.toList(), orderFilter.selectedUserIds.isEmpty(), orderFilter.selectedUserIds.toList(),
            orderFilter.includeUnknownProfiles, OrderSession.activeStatuses
        )

    /**
     * Uses the same argument layout as the two methods above; only the DAO query and the status
     * set differ.
     */
    fun getFilteredDigitalBadges(orderFilter: FieldSelection) =
        inAppNotificationDao.observeOrderDigitalBadges(
            orderFilter.selectedSiteIds.toList(), orderFilter.selectedUserIds.isEmpty(), orderFilter.selectedUserIds.toList(),
            orderFilter.includeUnknownProfiles, OrderSession.closedStatuses
        )

    fun getFilteredBadgeCounts(orderFilter: FieldSelection) =
        inAppNotificationDao.observeOrderBadgeCounts(
            orderFilter.selectedSiteIds.toList(), orderFilter.selectedUserIds.isEmpty(), orderFilter.selectedUserIds.toList(),
            orderFilter.includeUnknownProfiles, OrderSession.closedStatuses
        )
}
