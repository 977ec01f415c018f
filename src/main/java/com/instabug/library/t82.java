/*
 * After each edit, the name field's full current text goes to the presenter's onNameChanged. The
 * before and during callbacks are empty, so only the finished text is passed.
 */
package com.instabug.library;

import android.text.Editable;
import android.text.TextWatcher;

import com.eltara.k.customer.registration.name.NameFragment;

/** The typed name goes into the sign-up form. */
public final class t82 implements TextWatcher {
    public final NameFragment fragment;

    public t82(NameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A null Editable is passed on as null.
        fragment.getPresenter().onNameChanged(s == null ? null : s.toString());
    }
}
