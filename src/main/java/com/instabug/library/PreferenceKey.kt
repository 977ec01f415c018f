/*
 * Typed preference keys built on StoreSpec. The companion holds the shared key for the last login
 * name, stored as a String with no default, so it reads null until written.
 */
package com.instabug.library

import java.lang.reflect.Type

/** A stored preference that callers name by constant; the value is kept as JSON under [key]. */
open class PreferenceKey<T>(key: String, defaultValue: T?, type: Type?) : StoreSpec<T>(key, defaultValue, type) {
    companion object {
        /** The name the bug reporter was last logged in with. */
        @JvmField
        val INSTABUG_LOGIN_NAME = PreferenceKey<String>("instabug_login_name", null, String::class.java)
    }
}
