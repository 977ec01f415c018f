/*
 * Reads the height in pixels from the activity's resource display metrics.
 */
package com.instabug.library.util;

import android.app.Activity;

/** The display's size. */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static int getDisplayHeightInPx(Activity activity) {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }
}
