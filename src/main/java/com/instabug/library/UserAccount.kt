/*
 * Three data classes mirror the preferences API objects. Each has a constructor that reads the API
 * form and a toApiObject that writes it back. UserAccount delegates to AccountRole, which
 * delegates to OrderNotificationSettings for its listed and unlisted halves.
 */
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
) {
    /**
     * Missing site or user lists become empty, and absent notification settings stay null.
     */
    constructor(api: UserPreferencesApiObject) : this(
        api.sites_selected.orEmpty(),
        api.users_selected.orEmpty(),
        api.notification_settings?.let { AccountRole(it) },
        api.include_unknown_profiles,
    )

    fun toApiObject() = UserPreferencesApiObject().also {
        it.sites_selected = siteIds
        it.users_selected = userIds
        // Null settings are written back as null, so the round trip keeps their absence.
        it.notification_settings = settings?.toApiObject()
        it.include_unknown_profiles = includeUnknownProfiles
    }
}

/** Notification settings: the dispatch-message sound, and per listed/unlisted orders. */
data class AccountRole(
    @JvmField val distinctiveSoundDispatchMessages: Boolean,
    @JvmField val listedOrders: OrderNotificationSettings,
    @JvmField val unlistedOrders: OrderNotificationSettings,
) {
    constructor(api: NotificationSettingsApiObject) : this(
        api.distinctive_sound_dispatch_messages,
        OrderNotificationSettings(api.listed_orders),
        OrderNotificationSettings(api.unlisted_orders),
    )

    fun toApiObject() = NotificationSettingsApiObject().also {
        it.distinctive_sound_dispatch_messages = distinctiveSoundDispatchMessages
        it.listed_orders = listedOrders.toApiObject()
        it.unlisted_orders = unlistedOrders.toApiObject()
    }
}

/**
 * Per-group flags: whether to notify at all, on new requests and on order updates, plus the
 * truck-delivery flags.
 */
data class OrderNotificationSettings(
    @JvmField val showNotifications: Boolean,
    @JvmField val newlyRequested: Boolean,
    @JvmField val orderUpdate: Boolean,
    @JvmField val truckDelivery: OrderDeliveryFlags,
) {
    /**
     * truck_delivery must be set in the API object; a null there throws NullPointerException at
     * the !!.
     */
    constructor(api: OrderIdList) : this(api.show_notifications, api.newly_requested, api.order_update, api.truck_delivery!!)

    fun toApiObject() = OrderIdList().also {
        it.show_notifications = showNotifications
        it.newly_requested = newlyRequested
        it.order_update = orderUpdate
        it.truck_delivery = truckDelivery
    }
}
