/*
 * Gson models for inviting a customer and listing invited customers. Each property's JSON name
 * comes from its @SerializedName, so the Kotlin names can change without changing the wire format.
 */
package com.instabug.library

import com.google.gson.annotations.SerializedName

/** Body of POST v2/users/customer/invite. */
data class InviteCustomerRequest(
    @SerializedName("user_name") val userName: String,
    @SerializedName("whatsapp_number") val whatsappNumber: String,
    @SerializedName("selected_values_per_dimension") val selectedValuesPerDimension: List<SiteSelectionApiObject>,
    @SerializedName("emails") val emails: List<UserSelectionApiObject>,
    @SerializedName("roles") val roles: List<UserRoleApiObject>,
    @SerializedName("privileged_roles") val privilegedRoles: InviteFilterApiObject?,
)

/**
 * One site and the values chosen for it, keyed by site_id.
 */
data class SiteSelectionApiObject(
    @SerializedName("site_id") val siteId: String,
    @SerializedName("selected_values") val selectedValues: List<String>,
)

/**
 * Wraps one email so that the list serialises as objects with an email key.
 */
data class UserSelectionApiObject(@SerializedName("email") val email: String)

/**
 * Values chosen per dimension name, plus a flat list of values. The request's field is nullable,
 * and Gson by default leaves a null privileged_roles out of the JSON.
 */
data class InviteFilterApiObject(
    @SerializedName("selected_values_per_dimension") val selectedValuesPerDimension: Map<String, List<String>>,
    @SerializedName("selected_values") val selectedValues: List<String>,
)

/** Answer of GET v2/users/customer/invited-customers. */
data class InvitedCustomersResponse(@SerializedName("items") val items: List<InvitedCustomer>)

/**
 * A phone number split into its dial code and the number itself.
 */
data class InvitedCustomer(
    @SerializedName("dial_code_number") val dialCodeNumber: String,
    @SerializedName("phone_number") val phoneNumber: String,
)
