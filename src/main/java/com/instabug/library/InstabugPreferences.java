/*
 * Lazily creates one shared wrapper around the SharedPreferences file named "instabug", obtained
 * through the service locator, and removes the stored "ib_app_token" entry each time a wrapper is
 * constructed.
 */
package com.instabug.library;

import android.content.Context;
import android.content.SharedPreferences;

import com.instabug.library.internal.servicelocator.CoreServiceLocator;

public class InstabugPreferences {

    public static InstabugPreferences instance;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public InstabugPreferences(Context context) {
        preferences = CoreServiceLocator.getInstabugSharedPreferences(context, "instabug");
        editor = preferences.edit();

        preferences.edit()
                .remove("ib_app_token")
                .apply();
    }

    public static synchronized InstabugPreferences getInstance() {
        Context context = Instabug.getApplicationContext();
        // While no application context is available this returns null, and creation is tried again
        // on the next call.
        if (instance == null && context != null) {
            instance = new InstabugPreferences(context);
        }
        return instance;
    }

}
