/*
 * Returns the helper itself, so the session source and the helper are the same object.
 */
package com.instabug.library

/** Binds the session the launcher checks ([SessionSource]) to the authentication helper. */
object SessionModule {
    @JvmStatic
    fun provideSessionSource(helper: DefaultAuthenticationHelper): SessionSource = helper
}
