/*
 * Base for picker dialogs built on DefaultKubikDialogFragment; it also binds the buttonsHolder
 * layout.
 */
package com.eltara.k.common.app.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import com.eltara.k.customer.standalone.R;

public abstract class BasePickerFragment extends DefaultKubikDialogFragment {

    @BindView(R.id.buttonsHolder)
    public LinearLayout buttonsHolder;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            // setSoftInputMode replaces the mode the parent set. The keyboard therefore stays
            // hidden even when a field takes focus, and the window is neither resized nor panned
            // for it.
            window.setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                            | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
        return dialog;
    }
}
