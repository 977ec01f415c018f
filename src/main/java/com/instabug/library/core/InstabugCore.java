/*
 * Static pass-throughs to the SDK's settings and preferences singletons; the class holds no state
 * of its own.
 */
package com.instabug.library.core;

import com.instabug.library.InstabugPreferences;
import com.instabug.library.settings.SettingsManager;

/** The SDK core's facade for its features: what they read and record of the core's state. */
public final class InstabugCore {
    private InstabugCore() {
    }

    /**
     * The sent flag goes straight to the SettingsManager singleton.
     */
    public static void setPushNotificationTokenSent(boolean sent) {
        SettingsManager.getInstance().setPushNotificationTokenSent(sent);
    }

    /** Kept in the bug-reporting preferences, where clearing the bugs resets it. */
    public static void setFirstRunAfterEncryptorUpdate(boolean firstRun) {
        // When there is no preferences instance yet, the flag is silently not recorded.
        InstabugPreferences preferences = InstabugPreferences.getInstance();
        if (preferences != null) {
            preferences.editor.putBoolean("ib_first_run_after_updating_encryptor", firstRun);
            preferences.editor.apply();
        }
    }

    /** The users page is on: each session carries the uuid of its user. */
    public static boolean isUsersPageEnabled() {
        // Always true: nothing is read, so no setting can switch it off.
        return true;
    }
}
