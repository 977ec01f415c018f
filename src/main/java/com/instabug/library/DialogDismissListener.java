/*
 * Click handler that closes the given dialog and then, if a callback was supplied, calls its
 * onReset; a null callback just skips that step.
 */
package com.instabug.library;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class DialogDismissListener implements View.OnClickListener{
    public final AlertDialog dialog;
    public final OverlayCallbacks callback;

    public DialogDismissListener(AlertDialog dialog, OverlayCallbacks callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();

        if (callback != null) {
            callback.onReset();
        }
    }
}
