/*
 * Tells whether the context's current configuration lays views out right to left, which follows
 * the current locale.
 */
package com.instabug.library.util;

import android.content.Context;
import android.view.View;

/** The layout direction of the current locale. */
public final class LocaleHelper {
    private LocaleHelper() {
    }

    public static boolean isRTL(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
