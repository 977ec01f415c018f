/*
 * Static text helpers with no state: D checks for blank text and K fills an EditText.
 */
package com.instabug.library;

import android.widget.EditText;

/** Puts a text into an input from code, with the cursor after it. */
public final class iy2 {
    private iy2() {
    }

    /** True for a null, empty or blank text. */
    public static boolean D(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static void K(EditText input, String text) {
        input.setText(text);
        // The length is read from the input after setting, so the cursor lands at the end of what
        // it now holds.
        input.setSelection(input.getText().length());
    }
}
