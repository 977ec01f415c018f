/*
 * Adapts a no-argument action to a dialog button listener.
 */
package com.instabug.library;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

/** A dialog button that runs its action (the sign-in screens' case, kind 2, of the merged listener). */
public final class h6 implements DialogInterface.OnClickListener {
    public final Function0<?> action;
    public final int kind;

    public h6(Function0<?> action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The click runs the action whatever the dialog or button index. The action's result is
        // discarded.
        action.invoke();
    }
}
