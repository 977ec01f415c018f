/*
 * Sets the text size of every TextView inside a view tree, walking nested groups recursively from
 * the view passed to l.
 */
package com.instabug.library;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The date and time pickers' child styler (RSMDatePicker, RSMTimePicker): the texts under a picker's child
 * get the size it is made with (in sp).
 */
public class xu5 {
    private final int textSizeSp;

    public xu5(int textSizeSp) {
        this.textSizeSp = textSizeSp;
    }

    public void l(View view) {
        // Subclasses of TextView, such as Button and EditText, match here too; any other view that
        // is not a group is left alone.
        if (view instanceof TextView) {
            ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                l(group.getChildAt(i));
            }
        }
    }
}
