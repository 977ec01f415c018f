/*
 * Stand-in for com.google.firebase:firebase-crashlytics (not served): keeps the collection switch the app
 * sets at start; there is no crash upload.
 */
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    private boolean collectionEnabled;

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        // The setting is only kept in memory; the SDK persists it across app runs.
        collectionEnabled = enabled;
    }
}
