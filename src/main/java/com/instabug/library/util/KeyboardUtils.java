/*
 * Hides the soft keyboard through the input method service, using the window of whichever view
 * currently has focus.
 */
package com.instabug.library.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Hides the soft keyboard of a screen. */
public final class KeyboardUtils {
    private KeyboardUtils() {
    }

    public static void hide(Activity activity) {
        View focused = activity.getCurrentFocus();
        // With nothing focused there is no window token, so nothing is hidden.
        if (focused != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }
}
