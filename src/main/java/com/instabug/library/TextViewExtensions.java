/*
 * One static helper; visibility depends only on whether the text is null, not on whether it is
 * empty.
 */
package com.instabug.library;

import android.view.View;
import android.widget.TextView;

/** Shows a text in a given colour, or hides the view when there is no text. */
public final class TextViewExtensions {
    private TextViewExtensions() {
    }

    public static void styleWith(TextView textView, String text, Integer textColor) {
        // An empty string still shows the view, unlike TextViewHelper.setText.
        textView.setVisibility(text == null ? View.GONE : View.VISIBLE);
        textView.setText(text);
        // A null colour leaves the view's current colour as it was.
        if (textColor != null) {
            textView.setTextColor(textColor);
        }
    }
}
