/*
 * Receives a screen name when it changes, and each resumed Activity.
 */
package com.instabug.library;

import android.app.Activity;

public interface ActivityScreenListener {
    void onScreenChanged(String activityScreen);

    void onActivityResumed(Activity activity);
}
