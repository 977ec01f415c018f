/*
 * Full-screen blocking loading dialog that is frameless, transparent and not cancelable. onCreate
 * sets the style and cancelability, onCreateDialog clears the window background, and onCreateView
 * inflates blocking_loading_dialog and starts its fades.
 */
package com.eltara.k.common.app.ui.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltara.k.customer.standalone.R;

public class LoadingDialogFragment extends FullScreenDialogFragment {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // NOTE dialog cannot be closed on blocking dialogs
        setStyle(STYLE_NO_FRAME, R.style.full_screen_dialog_style);
        setCancelable(false);

        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(false);
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.blocking_loading_dialog, container, false);
        TextView badConnectionView = view.findViewById(R.id.badConnectionText);


        // Posted so that HideKeyboardTask runs on the main thread after this method has returned.
        view.post(new HideKeyboardTask(this));

        view.animate().alpha(1f).setStartDelay(500).start();
        // The root starts animating toward full opacity 500 ms after start, and the bad-connection
        // text only after 5000 ms.
        badConnectionView.animate().alpha(1f).setStartDelay(5000).start();

        return view;
    }
}
