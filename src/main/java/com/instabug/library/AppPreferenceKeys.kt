package com.instabug.library

/** The app's own stored settings that are read by key. */
object AppPreferenceKeys {
    /** The brightness kept for the app (as the system's screen_brightness, 0-255), full while none is kept. */
    @JvmField
    val brightness = PreferenceKey<Int>("brightness", 255, Int::class.javaObjectType)
}
