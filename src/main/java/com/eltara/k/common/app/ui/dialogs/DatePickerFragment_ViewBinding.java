/*
 * Adds the RSMDatePicker field date on top of the picker and base dialog bindings. The constructor
 * binds the parent fields first through super. unbind clears date and this level's target before
 * delegating upward. A repeated unbind throws IllegalStateException before any parent field is
 * touched.
 */
package com.eltara.k.common.app.ui.dialogs;

import android.view.View;

import butterknife.internal.Utils;
import com.eltara.k.common.app.ui.layouts.RSMDatePicker;
import com.eltara.k.customer.standalone.R;

public class DatePickerFragment_ViewBinding extends BasePickerFragment_ViewBinding {
    public DatePickerFragment datePickerTarget;

    public DatePickerFragment_ViewBinding(DatePickerFragment datePickerTarget, View datePickerSource) {
        super(datePickerTarget, datePickerSource);
        this.datePickerTarget = datePickerTarget;
        datePickerTarget.date = Utils.findRequiredViewAsType(datePickerSource, R.id.date, "field 'date'", RSMDatePicker.class);
    }

    @Override
    public void unbind() {
        DatePickerFragment datePickerTarget = this.datePickerTarget;
        if (datePickerTarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.datePickerTarget = null;
            datePickerTarget.date = null;
            super.unbind();
        }
    }
}
