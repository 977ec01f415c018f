/*
 * Zero-argument action for a tap on the country field. It navigates from the phone number screen
 * to the country picker with that action id and no arguments, then returns Unit.
 */
package com.instabug.library;

import com.eltara.k.common.signin.phonenumber.SignInPhoneNumberFragment;
import com.eltara.k.customer.standalone.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Click on the country: opens the country picker. */
public final class uk3 extends Lambda implements Function0 {
    public final SignInPhoneNumberFragment fragment;

    public uk3(SignInPhoneNumberFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        fragment.findNavController().navigate(R.id.action_signInPhoneNumberFragment_to_countryPickerFragment, null);
        return Unit.INSTANCE;
    }
}
