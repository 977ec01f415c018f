/*
 * Looks up the activity when the task runs rather than when it is built. A fragment detached in
 * between is noticed at that point, and the task holds no reference to an earlier activity.
 */
package com.eltara.k.common.app.ui.dialogs;

import androidx.fragment.app.FragmentActivity;

import com.instabug.library.KeyboardHelper;

/** Posted by LoadingDialogFragment's view: hides the keyboard of the activity under the dialog. */
final class HideKeyboardTask implements Runnable {
    private final LoadingDialogFragment fragment;

    HideKeyboardTask(LoadingDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        FragmentActivity activity = fragment.getActivity();
        // A fragment that is no longer attached has no activity, so the step is skipped.
        if (activity != null) {
            KeyboardHelper.hideKeyboard(activity);
        }
    }
}
