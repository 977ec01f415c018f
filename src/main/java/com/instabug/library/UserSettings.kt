/*
 * Converts the server's SettingsHolder into the app's settings. The secondary constructor copies
 * each block field by field, and a missing block becomes null rather than a block of defaults.
 */
package com.instabug.library

/** Per-user settings the server sends: the driver settings and the customer settings. */
data class UserSettings(
    @JvmField val driverSettings: SettingsDriver?,
    @JvmField val customerSettings: CustomerSettings?,
) {
    /**
     * Each block is read once; its fields are copied unchanged, so a null slump_modify_allowed
     * stays null.
     */
    constructor(api: SettingsHolder) : this(
        api.driver_settings?.let {
            SettingsDriver(it.zello, it.zelloNetwork, it.maps, it.showHealthDialog, it.dvir, it.isFlraOptional, it.tourmaline)
        },
        api.customer_settings?.let { CustomerSettings(it.slump_modify_allowed) },
    )
}

data class SettingsDriver(
    @JvmField val zello: Boolean,
    @JvmField val zelloNetwork: String?,
    @JvmField val maps: Boolean,
    @JvmField val showHealthDialog: Boolean,
    @JvmField val dvir: Boolean,
    @JvmField val isFlraOptional: Boolean,
    @JvmField val tourmaline: Boolean,
)

data class CustomerSettings(@JvmField val slumpModifyAllowed: Boolean?)

/** A legal document version and whether the user accepted it. */
data class LegalDocument(@JvmField val version: String?, @JvmField val accepted: Boolean)
