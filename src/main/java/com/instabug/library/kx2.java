/*
 * TextWatcher that copies the postal code field's text into the presenter's sign-up form after
 * every edit; the before and on-change hooks do nothing.
 */
package com.instabug.library;

import android.text.Editable;
import android.text.TextWatcher;

import com.eltara.k.customer.registration.postal.PostalCodeFragment;

/** The typed postal code goes into the sign-up form. */
public final class kx2 implements TextWatcher {
    public final PostalCodeFragment fragment;

    public kx2(PostalCodeFragment fragment) {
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
        // A null Editable passes null on; otherwise the whole current text is set, not just the
        // changed part.
        fragment.getPresenter().a.setPostalCode(s == null ? null : s.toString());
    }
}
