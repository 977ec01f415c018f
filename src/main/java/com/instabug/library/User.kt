package com.instabug.library

/**
 * A user of the app (the signed-in one, or one listed for a company), as the app keeps it; the
 * API form is [UserDto].
 */
data class User(
    @JvmField val userId: String,
    @JvmField val externalId: String?,
    @JvmField val deviceId: String?,
    @JvmField val siteIds: List<Jobsite>,
    @JvmField val permissions: List<Permission>,
    @JvmField val roles: List<UserPermission>,
    @JvmField val userType: UserType,
    @JvmField val givenName: String?,
    @JvmField val lastName: String?,
    @JvmField val companyId: String?,
    @JvmField val email: String?,
    @JvmField val systemId: String?,
    @JvmField val region: OrderFlags?,
    @JvmField val legalDocuments: List<LegalDocument>,
    @JvmField val userPreferences: UserAccount?,
    @JvmField val userSettings: UserSettings?,
    @JvmField val signalingType: UserSignalingType?,
)
