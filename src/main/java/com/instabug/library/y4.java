/*
 * A shared, stateless click listener: u is the only instance, and any button using it just
 * dismisses its own dialog.
 */
package com.instabug.library;

import android.content.DialogInterface;

/** Dialog buttons that only close their dialog. */
public final class y4 implements DialogInterface.OnClickListener {
    public static final y4 u = new y4();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
