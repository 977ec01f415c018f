/*
 * Wraps one SharedPreferences file, "instabug_settings", got through CoreServiceLocator, behind a
 * process-wide instance that init creates and getInstance returns. Every setter writes with apply,
 * so the value is in memory at once and reaches disk later. Every getter reads with a default for
 * a missing key. getMD5Uuid creates and stores a random UUID the first time it is asked for one.
 */
package com.instabug.library.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.instabug.library.internal.servicelocator.CoreServiceLocator;

import java.util.UUID;

/** The SDK's settings of its user, kept in its preferences from the SDK's start. */
public class SettingsManager {
    /**
     * Stays null until init runs, so getInstance before init returns null. Volatile makes a new
     * instance visible to all threads, and a second init replaces the first.
     */
    static volatile SettingsManager instance;
    final SharedPreferences preferences;

    SettingsManager(Context context) {
        preferences = CoreServiceLocator.getInstabugSharedPreferences(context, "instabug_settings");
    }

    public static void init(Context context) {
        instance = new SettingsManager(context);
    }

    public static SettingsManager getInstance() {
        return instance;
    }

    /** No user is identified until one is; the SDK then counts as logged out. */
    public boolean isUserLoggedOut() {
        return preferences.getBoolean("ib_user_logged_out", true);
    }

    public void setUserLoggedOut(boolean loggedOut) {
        preferences.edit().putBoolean("ib_user_logged_out", loggedOut).apply();
    }

    /** The current user's uuid; an anonymous one is made for a user not yet identified. */
    public synchronized String getMD5Uuid() {
        // Synchronized with setMD5Uuid, so two first callers can't each make and store a different
        // UUID. The second caller finds the first one's value, because apply updates memory at
        // once.
        String uuid = preferences.getString("ib_md5_uuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            setMD5Uuid(uuid);
        }
        return uuid;
    }

    public synchronized void setMD5Uuid(String uuid) {
        preferences.edit().putString("ib_md5_uuid", uuid).apply();
    }

    public int getSessionsCount() {
        return preferences.getInt("ib_sessions_count", 0);
    }

    public void updateUserSessionCount(int count) {
        preferences.edit().putInt("ib_sessions_count", count).apply();
    }

    public void setPushNotificationTokenSent(boolean sent) {
        preferences.edit().putBoolean("ib_push_notification_token_sent", sent).apply();
    }

    /** Request bodies are logged too only while the SDK logs for debugging. */
    public static boolean shouldLogExtraRequestData() {
        // Reads the logger's volatile switch on every call, so turning debugging on or off takes
        // effect at once.
        return com.instabug.library.util.InstabugSDKLogger.debugEnabled;
    }

    public void setNonFatalsLastSyncTime(long time) {
        preferences.edit().putLong("ib_non_fatals_last_sync", time).apply();
    }

    public String getLastAppVersion() {
        return preferences.getString("ib_last_app_version", null);
    }

    public void setLastAppVersion(String version) {
        preferences.edit().putString("ib_last_app_version", version).apply();
    }

    public void setFirstSeen(long firstSeen) {
        preferences.edit().putLong("ib_first_seen", firstSeen).apply();
    }

    public long getLong(String key) {
        // A missing key reads as 0, the same as a stored 0.
        return preferences.getLong(key, 0L);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }
}
