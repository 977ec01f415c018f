/*
 * Tells whether the activity's current configuration is landscape; every other orientation value
 * counts as not landscape.
 */
package com.instabug.library.util;

import android.app.Activity;
import android.content.res.Configuration;

/** The screen's orientation. */
public final class OrientationUtils {
    private OrientationUtils() {
    }

    public static boolean isInLandscape(Activity activity) {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
