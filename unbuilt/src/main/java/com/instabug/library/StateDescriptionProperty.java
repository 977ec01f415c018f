/*
 * Adapts a View's accessibility state description to the generic property interface. It reads and
 * writes the description through the View methods, and reports a change only when the text
 * differs.
 */
package com.instabug.library;

import android.text.TextUtils;
import android.view.View;

public class StateDescriptionProperty extends ViewAccessibility.Property {
    public StateDescriptionProperty(int tagKey, Class valueType, int changeType, int minSdk) {
        super(tagKey, valueType, changeType, minSdk);
    }

    @Override
    public Object getValue(View view) {
        return view.getStateDescription();
    }

    @Override
    public void setValue(View view, Object value) {
        view.setStateDescription((CharSequence) value);
    }

    @Override
    public boolean isDifferent(Object oldValue, Object newValue) {
        // TextUtils.equals treats two nulls as equal and otherwise compares the characters.
        return !TextUtils.equals((CharSequence) oldValue, (CharSequence) newValue);
    }
}
