/*
 * Reports whether the app runs as an instant app, caching the answer per application context in
 * static fields.
 */
package com.instabug.library;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.RecentlyNonNull;

public class InstantAppChecker {

    public static Boolean cachedResult;
    public static Context appContext;

    public static synchronized boolean isInstantApp(@RecentlyNonNull Context context) {
        Context applicationContext = context.getApplicationContext();
        // Recomputes when nothing is cached or a different application context is passed;
        // synchronized keeps the two static fields consistent with each other.
        if (appContext == null || cachedResult == null || applicationContext != appContext) {
            cachedResult = null;
            if (SdkVersions.supportsInstantApps()) {
                PackageManager pm = applicationContext.getPackageManager();
                cachedResult = Boolean.valueOf(pm.isInstantApp());
            } else {
                // On platforms without the API check, the presence of the instant-apps runtime
                // class is taken as true.
                try {
                    context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                    cachedResult = Boolean.TRUE;
                } catch (ClassNotFoundException e) {
                    cachedResult = Boolean.FALSE;
                }
            }
            appContext = applicationContext;
        }
        return cachedResult;
    }
}
