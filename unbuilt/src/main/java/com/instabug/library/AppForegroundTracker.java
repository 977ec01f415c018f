/*
 * Tracks whether the app counts as foreground by keeping an activity count and a background flag.
 * It registers with Google Play services' BackgroundDetector when it is built.
 */
package com.instabug.library;

import android.app.Application;
import android.content.Context;

public final class AppForegroundTracker {
    public final BackgroundHelper backgroundHelper;
    /**
     * Both fields are volatile, so writes made on other threads are visible to isForeground.
     */
    public volatile int activityCount;
    public volatile boolean inBackground;

    public AppForegroundTracker(AppInstance app) {
        // The app instance is checked as active before its context is read.
        app.ensureActive();
        Context context = app.context;
        BackgroundHelper helper = new BackgroundHelper(app);
        this.inBackground = false;
        this.activityCount = 0;
        this.backgroundHelper = helper;
        // The detector is initialized with the application context before the listener is added.
        com.google.android.gms.common.api.internal.BackgroundDetector.initialize((Application) context.getApplicationContext());
        com.google.android.gms.common.api.internal.BackgroundDetector.INSTANCE.addListener(new BackgroundStateListener(this));
    }

    public boolean isForeground() {
        // Both conditions must hold. A count of 1 with inBackground true still gives false.
        return this.activityCount > 0 && !this.inBackground;
    }
}
