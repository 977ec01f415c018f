/*
 * Holds only the preferences manager that the session's settings are kept in.
 */
package com.instabug.library;

/**
 * The app's settings of the signed-in session, kept in its preferences.
 */
public final class SessionSettings {
    public final PreferencesManager preferences;

    public SessionSettings(PreferencesManager preferences) {
        this.preferences = preferences;
    }
}
