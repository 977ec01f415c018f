/*
 * Hides the soft keyboard for an activity and drops focus from the text field that held it. It
 * does nothing for a null activity or when no input method service is returned.
 */
package com.instabug.library;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.eltara.k.customer.standalone.R;

public final class KeyboardHelper {

    public static final void hideKeyboard(Activity activity) {
        View view;
        if (activity == null) {
            return;
        }
        Object systemService = activity.getSystemService("input_method");
        InputMethodManager inputMethodManager = systemService instanceof InputMethodManager ?
                (InputMethodManager) systemService : null;
        if (inputMethodManager != null) {
            // With nothing focused, the fragment container view supplies the window token instead.
            // Without either view there is nothing to hide from.
            if ((view = activity.getCurrentFocus()) == null) {
                View findViewById = activity.findViewById(R.id.fragmentContainer);
                if ((view = findViewById) == null) {
                    return;
                }
            }
            // 2 is InputMethodManager.HIDE_NOT_ALWAYS.
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 2);
            EditText editText = view instanceof EditText ?
                    (EditText) view : null;
            if (editText != null) {
                editText.clearFocus();
            }
        }
    }
}
