/*
 * A data class for an address list row; matches treats two rows as the same item when their place
 * id and first line are equal, ignoring the second line and the address.
 */
package com.instabug.library

/**
 * A found address in the address step's list: a place the search found ([placeId], its two lines), or a recent
 * address of the job site ([address] already known).
 */
data class z4(
    @JvmField val placeId: String?,
    @JvmField val text: String,
    @JvmField val secondary: String,
    @JvmField val address: AddressModel? = null,
) : ListItem {
    override fun matches(other: ListItem?): Boolean = other is z4 && other.placeId == placeId && other.text == text
}
