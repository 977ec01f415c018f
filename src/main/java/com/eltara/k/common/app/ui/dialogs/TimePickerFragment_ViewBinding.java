/*
 * Binds the time picker of a TimePickerFragment from its root view on construction and clears that
 * field, then the base bindings, on unbind.
 */
package com.eltara.k.common.app.ui.dialogs;

import android.view.View;

import butterknife.internal.Utils;
import com.eltara.k.common.app.ui.layouts.RSMTimePicker;
import com.eltara.k.customer.standalone.R;

public class TimePickerFragment_ViewBinding extends BasePickerFragment_ViewBinding {
    public TimePickerFragment fragment;

    public TimePickerFragment_ViewBinding(TimePickerFragment fragment, View source) {
        super(fragment, source);
        this.fragment = fragment;
        // Throws if the layout under source has no timePicker view or that view is not an
        // RSMTimePicker.
        fragment.timePicker = Utils.findRequiredViewAsType(source,
                R.id.timePicker, "field 'timePicker'", RSMTimePicker.class);
    }

    @Override
    public void unbind() {
        TimePickerFragment fragment = this.fragment;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Nulling the reference first makes a second unbind throw; this class clears its own field
        // before the base class clears its own.
        this.fragment = null;
        fragment.timePicker = null;

        super.unbind();
    }
}
