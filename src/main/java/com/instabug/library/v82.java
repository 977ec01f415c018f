/*
 * Reacts to each sign-up state by finding the Next button in the name screen held by the presenter
 * and setting its enabled flag from the state's name.
 */
package com.instabug.library;

import android.widget.Button;

import androidx.lifecycle.Observer;

import com.eltara.k.customer.registration.name.NameFragment;
import com.eltara.k.customer.standalone.R;

/**
 * The name screen's Next is enabled only for a name that is not blank (kind 0: the business name, 1: one's own;
 * the form keeps either in its name).
 */
public final class v82 implements Observer<SignUpState> {
    public final w82 presenter;
    public final int kind;

    public v82(w82 presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void onChanged(SignUpState state) {
        // A null state counts as no name, so Next is disabled.
        String name = state == null ? null : state.name;
        Button next = (Button) ((NameFragment) presenter.b)._$_findCachedViewById(R.id.signUpNext);
        // When the button is not found, the update is skipped.
        if (next != null) {
            // trim drops leading and trailing spaces, so "  " disables Next and " a " enables it.
            next.setEnabled(name != null && !name.trim().isEmpty());
        }
    }
}
