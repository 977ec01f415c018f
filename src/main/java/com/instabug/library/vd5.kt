package com.instabug.library

/** Checks the order form makes of its values. */
object vd5 {
    /** True when a signed-in user has this job site id to order for (the last site ordered for). */
    @JvmStatic
    fun l(user: User?, siteId: String?): Boolean = user != null && !siteId.isNullOrBlank()

    /** True when the delivery address has no place to deliver to (none, or all its lines empty). */
    @JvmStatic
    fun m(location: LocationInfo?): Boolean =
        location == null || listOf(location.line1, location.city, location.zipcode).all { it.isNullOrBlank() }
}
