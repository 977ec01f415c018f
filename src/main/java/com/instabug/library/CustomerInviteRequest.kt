/*
 * One person to invite: the name and WhatsApp number are required, the site selections, users and
 * roles default to empty lists, and the filter defaults to null.
 */
package com.instabug.library

/** A user to invite, as the add-users screens gather it. */
data class CustomerInviteRequest(
    val userName: String,
    val whatsappNumber: String,
    val siteSelections: List<SiteSelection> = emptyList(),
    val users: List<InviteUser> = emptyList(),
    val roles: List<InviteRole> = emptyList(),
    val filter: InviteFilterApiObject? = null,
) {
    data class SiteSelection(val siteId: String, val selected: List<String>)
    data class InviteUser(val email: String)
    data class InviteRole(val name: String)
}
