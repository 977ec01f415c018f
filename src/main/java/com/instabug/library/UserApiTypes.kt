/*
 * Plain mutable holders for the user API's JSON, defaulting to null or false; UserAccount and User
 * turn them into app models.
 */
package com.instabug.library

import com.google.gson.annotations.SerializedName

/** A site of a user in the API's form: its id. */
class JobsiteApiObject(@JvmField @SerializedName("id") var id: String? = null)

/** A legal document version and whether the user accepted it, in the API's form. */
class LegalDocumentApiObject {
    @JvmField @SerializedName("version") var version: String? = null
    /**
     * Starts false, not null, so it always has a value.
     */
    @JvmField @SerializedName("accepted") var accepted: Boolean = false
}

class CustomerSettingsApiObject {
    /**
     * A nullable Boolean, so an unset value stays distinct from false.
     */
    @JvmField var slump_modify_allowed: Boolean? = null
}

/** What a user follows (sites, users, notification settings), as sent to and answered by the server. */
class UserPreferencesApiObject {
    @JvmField var sites_selected: List<String>? = null
    @JvmField var users_selected: List<String>? = null
    @JvmField var notification_settings: NotificationSettingsApiObject? = null
    /**
     * Non-null and false by default, unlike the nullable list fields beside it.
     */
    @JvmField var include_unknown_profiles: Boolean = false
}

/** Notification settings of listed or unlisted orders, in the API's form. */
class OrderIdList {
    @JvmField var show_notifications: Boolean = false
    @JvmField var newly_requested: Boolean = false
    @JvmField var order_update: Boolean = false
    /**
     * Nullable here, but OrderNotificationSettings needs it and throws at its !! when it is null.
     */
    @JvmField var truck_delivery: OrderDeliveryFlags? = null
}

/** The foremen of the signed-in user's company, as the server answers them. */
class ForemanListApiObject(@JvmField @SerializedName("foremen") val foremen: List<UserDto>?)

/**
 * The app-side list of foremen, already mapped to User.
 */
class ForemanList(@JvmField val items: List<User>)
