/*
 * Looks up the sign-up input in the fragment's view when run and moves its cursor to position. It
 * does nothing when the view is gone or the id does not name an EditText.
 */
package com.instabug.library;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.eltara.k.customer.standalone.R;

/** Puts the cursor of a sign-up screen's input at the given position (the end of the text set into it). */
public final class nv1 implements Runnable {
    public final Fragment fragment;
    public final int position;

    public nv1(Fragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void run() {
        View root = fragment.getView();
        View input = root == null ? null : root.findViewById(R.id.signUpInput);
        if (input instanceof EditText) {
            ((EditText) input).setSelection(position);
        }
    }
}
