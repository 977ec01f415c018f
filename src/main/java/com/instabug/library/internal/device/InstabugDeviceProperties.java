/*
 * Answers device questions from the current resource configuration.
 */
package com.instabug.library.internal.device;

import android.content.Context;
import android.content.res.Configuration;

/** What the SDK reads of the device. */
public final class InstabugDeviceProperties {
    private InstabugDeviceProperties() {
    }

    /** A large or extra-large screen counts as a tablet. */
    public static boolean isTablet(Context context) {
        // Masking keeps only the size bits. The sizes rise from small through normal to large and
        // xlarge, so both large and xlarge count, and an undefined size does not.
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
