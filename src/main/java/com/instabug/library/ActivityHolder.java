/*
 * Holds a weak reference to an activity and hands it back only while it is still usable, otherwise
 * null.
 */
package com.instabug.library;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class ActivityHolder {
    public WeakReference<Activity> activityRef;

    public Activity getActivity() {
        WeakReference<Activity> weakReference = this.activityRef;
        if (weakReference == null) {
            return null;
        }
        Activity activity = weakReference.get();
        // A collected, finishing or destroyed activity all yield null, so callers must handle
        // null.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            return activity;
        }
        return null;
    }
}
