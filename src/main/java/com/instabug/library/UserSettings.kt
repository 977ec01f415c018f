package com.instabug.library

/** Per-user settings the server sends: the driver setting and the customer settings. */
data class UserSettings(
    @JvmField val driverSettings: SettingsDriver?,
    @JvmField val customerSettings: CustomerSettings?,
)

data class SettingsDriver(
    @JvmField val id: String?,
    @JvmField val translationKey: String?,
    @JvmField val defaultValue: String?,
    @JvmField val isActive: Boolean?,
    @JvmField val enabled: Boolean,
    @JvmField val required: Boolean,
    @JvmField val visible: Boolean,
)

data class CustomerSettings(@JvmField val slumpModifyAllowed: Boolean?)

/** A legal document version and whether the user accepted it. */
data class LegalDocument(@JvmField val version: String?, @JvmField val accepted: Boolean)
