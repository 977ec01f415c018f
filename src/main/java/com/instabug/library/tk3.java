/*
 * Keeps the sign-in model's phoneNumber LiveData equal to the input by setting the whole text on
 * it after every edit. The cast needs requirePresenter to give a SignInPhoneNumberPresenter.
 * setValue must run on the main thread, which is where text callbacks arrive.
 */
package com.instabug.library;

import android.text.Editable;
import android.text.TextWatcher;

import com.eltara.k.common.signin.phonenumber.SignInPhoneNumberFragment;

/** Passes what the user types in the phone number input to the sign-in model. */
public final class tk3 implements TextWatcher {
    public final SignInPhoneNumberFragment fragment;

    public tk3(SignInPhoneNumberFragment fragment) {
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
        ((SignInPhoneNumberPresenter) fragment.requirePresenter()).getModel().getPhoneNumber().setValue(String.valueOf(s));
    }
}
