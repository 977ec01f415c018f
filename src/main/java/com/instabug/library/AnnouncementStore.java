/*
 * Lazily creates one shared holder for the announcements' preferences file, with a single editor
 * reused by every caller. getInstance is synchronized, so only one holder is ever built.
 */
package com.instabug.library;

import android.content.Context;
import android.content.SharedPreferences;

import com.instabug.library.internal.servicelocator.CoreServiceLocator;

/** The announcements' preferences; null while the SDK has no application context. */
public class AnnouncementStore {
    static AnnouncementStore instance;
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    AnnouncementStore(Context context) {
        preferences = CoreServiceLocator.getInstabugSharedPreferences(context, "instabug_announcements");
        editor = preferences.edit();
    }

    public static synchronized AnnouncementStore getInstance() {
        Context context = Instabug.getApplicationContext();
        // With no application context yet, nothing is built and null is returned; a later call
        // tries again.
        if (instance == null && context != null) {
            instance = new AnnouncementStore(context);
        }
        return instance;
    }
}
