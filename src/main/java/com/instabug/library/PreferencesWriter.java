/*
 * Writes one boolean preference under the given key and saves it through apply, which does not
 * block the caller.
 */
package com.instabug.library;

import android.content.SharedPreferences;

public final class PreferencesWriter {
    public static void putBoolean(SharedPreferences $this$putBoolean, String key, boolean z) {
        $this$putBoolean.edit().putBoolean(key, z).apply();
    }
}
