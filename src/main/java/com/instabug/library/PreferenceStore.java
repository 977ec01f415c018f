/*
 * Wraps one SharedPreferences instance in a public final field, so every listener task uses the
 * same preferences object.
 */
package com.instabug.library;

import android.content.SharedPreferences;

/** Shared preferences on which {@link PreferenceListenerTask} registers and unregisters a listener. */
public class PreferenceStore {
    public final SharedPreferences preferences;

    public PreferenceStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
