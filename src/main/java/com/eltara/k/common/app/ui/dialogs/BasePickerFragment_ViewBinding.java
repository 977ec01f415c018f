/*
 * Extends the dialog binding chain with the picker's buttonsHolder field. The constructor runs the
 * parent binding first, so every base dialog view is set before buttonsHolder. unbind clears this
 * level's field and target and then calls the parent unbind. It throws IllegalStateException if
 * this level was already cleared.
 */
package com.eltara.k.common.app.ui.dialogs;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;
import com.eltara.k.customer.standalone.R;

public class BasePickerFragment_ViewBinding extends DefaultKubikDialogFragment_ViewBinding {
    public BasePickerFragment pickerTarget;

    public BasePickerFragment_ViewBinding(BasePickerFragment pickerTarget, View pickerSource) {
        super(pickerTarget, pickerSource);

        this.pickerTarget = pickerTarget;
        pickerTarget.buttonsHolder = Utils.findRequiredViewAsType(pickerSource, R.id.buttonsHolder, "field 'buttonsHolder'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BasePickerFragment pickerTarget = this.pickerTarget;
        if (pickerTarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.pickerTarget = null;
            pickerTarget.buttonsHolder = null;
            super.unbind();
        }
    }
}
