/*
 * Callback contract for screen tracking: the activity and fragment lifecycle, view appearance,
 * timed-screen and tracked-event callbacks each receive the Activity first, while the session,
 * foreground, background, reset and flush hooks take no arguments.
 */
package com.instabug.library;

import android.app.Activity;

public interface ScreenTrackerListener {

    void onActivityPaused(Activity p0, long p1, long p2);

    void onActivityResumed(Activity p0, long p1);

    void onActivityStopped(Activity p0, long p1);

    /**
     * The one Activity callback that carries a boolean instead of long values.
     */
    void onActivityVisibility(Activity p0, boolean p1);

    void onActivityStarted(Activity p0, long p1);

    void onActivityDestroyed(Activity p0, long p1);

    void onActivityNamed(Activity p0, long p1, String p2);

    void onActivityCreated(Activity p0, long p1);

    void onFragmentAttached(Activity p0, long p1);

    void onFragmentDetached(Activity p0, long p1, long p2);

    void onTrackedEvent(Activity p0, String event, long p2, long p3);

    void onViewAppeared(Activity p0, long p1);

    void onViewDisappeared(Activity p0, long p1);

    void onScreenTimed(Activity p0, long p1, long p2);

    void onSessionStart();

    void onAppForeground();

    void onAppBackground();

    void onSessionStop();

    void onReset();

    void onFlush();
}
