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
    /** Reads the API form back; role, permission and signaling names the app does not know are dropped. */
    constructor(dto: UserDto) : this(
        dto.userId!!,
        dto.externalId,
        dto.deviceId,
        dto.siteIds.orEmpty().mapNotNull { site -> site.id?.let { Jobsite(it, null) } },
        dto.permissions.orEmpty().mapNotNull { name -> Permission.values().firstOrNull { it.name.equals(name, true) } },
        dto.roles.orEmpty().mapNotNull { role -> UserPermission.values().firstOrNull { it.name.equals(role.a(), true) } },
        UserType.Companion(null).fromName(dto.userType),
        dto.givenName,
        dto.lastName,
        dto.companyId,
        dto.email,
        dto.systemId,
        dto.region?.let { OrderFlags(it) },
        dto.legalDocuments.orEmpty().map { LegalDocument(it.version, it.accepted) },
        dto.userPreferences?.let { UserAccount(it) },
        dto.userSettings?.let { UserSettings(it) },
        UserSignalingType.values().firstOrNull { it.name == dto.signalingType },
    )
}

/** "Given Last" from the names the user has; null when there are none (or no user). */
fun User?.displayName(): String? =
    this?.let { listOfNotNull(givenName, lastName).joinToString(" ").ifBlank { null } }
