package com.instabug.library

import com.google.gson.annotations.SerializedName

/** A user as the REST API sends it, and as the signed-in one is kept under "user"; the app's form is [User]. */
class UserDto {
    @SerializedName("id") var userId: String? = null
    @SerializedName("external_id") var externalId: String? = null
    @SerializedName("device_id") var deviceId: String? = null
    @SerializedName("roles") var roles: List<UserRoleApiObject>? = null
    @SerializedName("site_ids") var siteIds: List<JobsiteApiObject>? = null
    @SerializedName("permissions") var permissions: List<String>? = null
    @SerializedName("user_type") var userType: String? = null
    @SerializedName("given_name") var givenName: String? = null
    @SerializedName("last_name") var lastName: String? = null
    @SerializedName("company_id") var companyId: String? = null
    @SerializedName("email") var email: String? = null
    @SerializedName("system_id") var systemId: String? = null
    @SerializedName("region") var region: RegionApiObject? = null
}

/** A site a user belongs to, as the REST API names it. */
class JobsiteApiObject(@SerializedName("id") @JvmField val id: String?)
