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
) {
    /** The API form; roles and permissions the app doesn't know are left out, an unknown user type is SYSTEM. */
    constructor(dto: UserDto) : this(
        userId = dto.userId.orEmpty(), externalId = dto.externalId, deviceId = dto.deviceId,
        siteIds = dto.siteIds.orEmpty().mapNotNull { site -> site.id?.let { Jobsite(it, null) } },
        permissions = dto.permissions.orEmpty().mapNotNull { name -> Permission.entries.firstOrNull { it.name.equals(name, true) } },
        roles = dto.roles.orEmpty().mapNotNull { role -> UserPermission.entries.firstOrNull { it.name.equals(role.a(), true) } },
        userType = UserType.entries.firstOrNull { it.name.equals(dto.userType, true) } ?: UserType.SYSTEM,
        givenName = dto.givenName, lastName = dto.lastName, companyId = dto.companyId, email = dto.email,
        systemId = dto.systemId, region = dto.region?.let { OrderFlags(it) },
        legalDocuments = emptyList(), userPreferences = null, userSettings = null, signalingType = null,
    )
}

/** "Given Last" from the names the user has; null when there are none (or no user). */
fun User?.displayName(): String? =
    this?.let { listOfNotNull(givenName, lastName).joinToString(" ").ifBlank { null } }
