/*
 * Holds one SharedPreferences instance in a public final field, which the read tasks query
 * directly.
 */
package com.instabug.library;

import android.content.SharedPreferences;

/** Reads the SDK's preferences (its reads run as ReturnableRunnables, e.g. {@link FloatPrefTask}). */
public class PrefsReader {
    public final SharedPreferences preferences;

    public PrefsReader(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
