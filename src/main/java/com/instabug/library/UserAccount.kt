package com.instabug.library

/**
 * What a user chose to follow: the selected sites and users, the notification settings, and
 * whether orders of unknown profiles are included.
 */
data class UserAccount(
    @JvmField val siteIds: List<String>,
    @JvmField val userIds: List<String>,
    @JvmField val settings: AccountRole?,
    @JvmField val includeUnknownProfiles: Boolean,
)

/** Notification settings: the dispatch-message sound, and per listed/unlisted orders. */
data class AccountRole(
    @JvmField val distinctiveSoundDispatchMessages: Boolean,
    @JvmField val listedOrders: OrderNotificationSettings,
    @JvmField val unlistedOrders: OrderNotificationSettings,
)

data class OrderNotificationSettings(
    @JvmField val showNotifications: Boolean,
    @JvmField val newlyRequested: Boolean,
    @JvmField val orderUpdate: Boolean,
    @JvmField val truckDelivery: OrderDeliveryFlags,
)
