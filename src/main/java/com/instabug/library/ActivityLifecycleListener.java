/*
 * Contract for reacting to an activity's visibility changes and its start.
 */
package com.instabug.library;

import android.app.Activity;

public interface ActivityLifecycleListener {
    void notifyVisibilityChanged(Activity activity, boolean z);

    void onActivityStarted(Activity activity);
}
