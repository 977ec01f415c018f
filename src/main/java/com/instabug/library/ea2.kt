/*
 * The user LiveData feeds r5, which rebuilds four notification queries for the user's filter. Each
 * query's emissions patch one field of the counters, and update publishes them, together with f
 * and g, on h through l22.from. clearNotifications reads the same counters.
 */
package com.instabug.library

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The drawer's view model: [h] the menu counters from the notifications stored for the user's
 * sites, [i] the signed-in user's name; [f]/[g] tell that the orders/archive screen is shown.
 */
class ea2(@JvmField val a: UserRepository, private val notificationDao: InAppNotificationDaoBase) : ViewModel() {
    @JvmField var f = false
    @JvmField var g = false
    @JvmField val h = MediatorLiveData<l22>()
    @JvmField val i: LiveData<String?> = a.getUserLiveData().map { it.displayName() }

    private var counters = NotificationCounters()
    private var sources: List<LiveData<*>> = emptyList()

    init {
        h.addSource(a.getUserLiveData()) { user -> user?.let(::r5) }
    }

    /** Follows the notifications of the user's selected sites (all of its sites when none is selected). */
    fun r5(user: User) {
        // Drops the previous user's four queries so that only the current filter's emissions reach
        // h; the counters keep their last values until the new queries emit.
        sources.forEach { h.removeSource(it) }
        val filter = user.userPreferences
        // When the filter is absent or its site list is empty, every site of the user is used
        // instead.
        val siteIds = filter?.siteIds.orEmpty().ifEmpty { user.siteIds.map { it.id } }
        val userIds = filter?.userIds.orEmpty()
        val allUsers = userIds.isEmpty()
        val unknownUsers = filter?.includeUnknownProfiles ?: true
        val currentAmounts = notificationDao.observeBadgeCountsByOrderId(siteIds, allUsers, userIds, unknownUsers, OrderSession.activeStatuses)
        val archivedAmounts = notificationDao.observeOrderBadgeCounts(siteIds, allUsers, userIds, unknownUsers, OrderSession.closedStatuses)
        val currentBadges = notificationDao.observeDigitalBadgeOrderIds(siteIds, allUsers, userIds, unknownUsers, OrderSession.activeStatuses)
        val archivedBadges = notificationDao.observeOrderDigitalBadges(siteIds, allUsers, userIds, unknownUsers, OrderSession.closedStatuses)
        // Each callback replaces only the field in its own argument position and keeps the other
        // three.
        h.addSource(currentAmounts) { update(NotificationCounters.`copy$default`(counters, it, null, null, null, 14)) }
        h.addSource(archivedAmounts) { update(NotificationCounters.`copy$default`(counters, null, it, null, null, 13)) }
        h.addSource(currentBadges) { update(NotificationCounters.`copy$default`(counters, null, null, it, null, 11)) }
        h.addSource(archivedBadges) { update(NotificationCounters.`copy$default`(counters, null, null, null, it, 7)) }
        sources = listOf(currentAmounts, archivedAmounts, currentBadges, archivedBadges)
        // Publishes once even if no query has emitted yet, so h carries the current counters with
        // f and g.
        update(counters)
    }

    private fun update(newCounters: NotificationCounters) {
        // f and g are read only here, so a change to them shows on h only at the next update.
        counters = newCounters
        h.value = l22.from(newCounters, f, g)
    }

    /** Removes the stored notifications of the current orders that the counters show. */
    fun clearNotifications() {
        // Only current orders are cleared. Digital badges without an order id are dropped, and
        // distinct keeps an order from being deleted twice.
        val orderIds = counters.currentOrdersBadgeAmounts.orEmpty().map { it.orderId } +
            counters.currentOrdersDigitalBadges.orEmpty().mapNotNull { it.orderId }
        viewModelScope.launch {
            for (orderId in orderIds.distinct()) {
                notificationDao.deleteByOrderId(orderId)
            }
        }
    }
}
