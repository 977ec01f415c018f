/*
 * Copies the email field into the presenter's form after each edit. afterTextChanged passes the
 * whole current text to r_2.setEmail, and the other two callbacks do nothing.
 */
package com.instabug.library;

import android.text.Editable;
import android.text.TextWatcher;

import com.eltara.k.customer.registration.email.EmailFragment;

/** The typed email address goes into the sign-up form. */
public final class st0 implements TextWatcher {
    public final EmailFragment fragment;

    public st0(EmailFragment fragment) {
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
        // A null Editable reaches setEmail as null rather than as text.
        fragment.getPresenter().r_2.setEmail(s == null ? null : s.toString());
    }
}
