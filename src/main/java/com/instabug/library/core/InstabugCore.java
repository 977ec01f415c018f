package com.instabug.library.core;

import com.instabug.library.settings.SettingsManager;

/** The SDK core's facade for its features: what they read and record of the core's state. */
public final class InstabugCore {
    private InstabugCore() {
    }

    public static void setPushNotificationTokenSent(boolean sent) {
        SettingsManager.getInstance().setPushNotificationTokenSent(sent);
    }
}
