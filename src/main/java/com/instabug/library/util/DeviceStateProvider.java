/*
 * Reads the app's own PackageInfo and joins its version name and version code into one string.
 */
package com.instabug.library.util;

import android.content.Context;
import android.content.pm.PackageManager;

/** What the SDK reads of the device and the app. */
public final class DeviceStateProvider {
    private DeviceStateProvider() {
    }

    /** The app's version name with its version code, e.g. "1.2 (917)". */
    public static String getAppVersion(Context context) {
        try {
            android.content.pm.PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName + " (" + info.versionCode + ")";
        } catch (PackageManager.NameNotFoundException e) {
            // Falls back to "Unknown" when the package manager can't find the app's own package.
            return "Unknown";
        }
    }
}
