/*
 * Maps the API's status text to enum values both ways: Gson uses each @SerializedName, while
 * fromValue and toDisplayName use the same text kept in value.
 */
package com.instabug.library

import com.google.gson.annotations.SerializedName

/** An order's status as the API sends it ("requested", "delivering", ...). */
enum class OrderState(val value: String) {
    @SerializedName("requested") REQUESTED("requested"),
    @SerializedName("unconfirmed") UNCONFIRMED("unconfirmed"),
    @SerializedName("confirmed") CONFIRMED("confirmed"),
    @SerializedName("on_hold") ON_HOLD("on_hold"),
    @SerializedName("request_processed") REQUEST_PROCESSED("request_processed"),
    @SerializedName("delivering") DELIVERING("delivering"),
    @SerializedName("paused") PAUSED("paused"),
    @SerializedName("completed") COMPLETED("completed"),
    @SerializedName("cancelled") CANCELLED("cancelled");

    /**
     * fromValue ignores case, so "On_Hold" still gives ON_HOLD, and toDisplayName is its exact
     * inverse for every state.
     */
    companion object {
        /** The state sent as [value]; null for a missing or unknown one. */
        @JvmStatic
        fun fromValue(value: String?): OrderState? = entries.firstOrNull { it.value.equals(value, ignoreCase = true) }

        /** The name the API takes for [state]. */
        @JvmStatic
        fun toDisplayName(state: OrderState): String = state.value
    }
}
