package com.instabug.library

/** Checks on the signed-in user's settings that the order screens make. */
object NetworkUtils {
    /** True for a signed-in user: the job site list then names a site's contract start still to come. */
    @JvmStatic
    fun isEnabled(user: User?): Boolean = user != null
}
