/*
 * Chooses the serial source by SDK level: Build.getSerial() from API 26, and the deprecated
 * Build.SERIAL field before it.
 */
package com.instabug.library

import android.annotation.SuppressLint
import android.os.Build

/** Reads the device's serial number; callers check READ_PHONE_STATE first. */
class SerialNumberHelper {
    /**
     * The lint suppressions only silence the permission and hardware-identifier checks. getSerial
     * still throws SecurityException at run time when the permission is not held.
     */
    @SuppressLint("MissingPermission", "HardwareIds")
    @Suppress("DEPRECATION")
    fun get(): String? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) Build.getSerial() else Build.SERIAL
}
