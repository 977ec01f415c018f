/*
 * Gives the screen height in pixels, read from the display metrics of the activity's resources.
 */
package com.instabug.library.util;

import android.app.Activity;
import android.util.DisplayMetrics;

/** The screen's size. */
public final class ScreenUtility {
    private ScreenUtility() {
    }

    public static int getScreenHeight(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
}
