/*
 * Wraps one private preferences file, named by WhatfixConstants.PREFS_NAME, behind static string
 * and boolean accessors; each call looks the file up again through the application context.
 */
package sdk.whatfix.common.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import sdk.whatfix.common.WhatfixConstants;
import sdk.whatfix.player.utils.ApplicationUtils;

/** The SDK's own preferences file in the host app. */
public class SharedPreferenceManager {
    private SharedPreferenceManager() {
    }

    private static SharedPreferences prefs() {
        return ApplicationUtils.getAppContext().getSharedPreferences(WhatfixConstants.PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** An unset key reads as an empty string. */
    public static String getString(String key) {
        return prefs().getString(key, "");
    }

    public static void setString(String key, String value) {
        // apply saves in the background, so later reads in this process see the value at once
        // while the disk write may finish later.
        prefs().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        // An unset key reads as false.
        return prefs().getBoolean(key, false);
    }

    public static void setBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}
