/*
 * Reports whether the device's API level is at least Android N (API 24).
 */
package com.instabug.library;

import android.os.Build;

public final class VersionChecker {

    public static boolean isAndroidNOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }
}
