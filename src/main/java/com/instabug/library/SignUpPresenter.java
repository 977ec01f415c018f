/*
 * Holds what the sign-up screen needs: the number and calling code passed in, the form and the
 * view it is given. The constructor normalises the calling code. If the form already has state but
 * no account type, it chooses MYSELF.
 */
package com.instabug.library;

import com.eltara.app.customer.registration.AccountType;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

/**
 * Presenter of the sign-up screen (SignUpActivity): b the phone number and c its country calling code (without
 * "+") that the token screen found unknown, d the sign-up form, e the screen. The wizard starts at the name:
 * the account is the user's own (the screen choosing between a business and oneself is not among these screens).
 */
public final class SignUpPresenter {
    public static final String COUNTRY_CODE = "COUNTRY_CODE";
    public static final String PHONE_NUMBER = "PHONE_NUMBER";

    public final String b;
    public final String c;
    public final SignUpContract d;
    public final em3 e;

    public SignUpPresenter(em3 view, SignUpContract form, String countryCode, String phoneNumber) {
        this.e = view;
        this.d = form;
        // A leading "+" is dropped so that the code parses as a number: "+41" becomes "41", and
        // "41" stays as it is.
        this.c = countryCode.startsWith("+") ? countryCode.substring(1) : countryCode;
        this.b = phoneNumber;
        if (form.getSignUpState().getValue() != null && form.getSignUpState().getValue().userType == null) {
            form.setUserType(AccountType.MYSELF);
        }
    }

    /** The region of the number's country calling code (e.g. "CH" for 41). */
    public String b() {
        // c must hold only digits, or parseInt throws NumberFormatException; a calling code with
        // no region gives "ZZ".
        return PhoneNumberUtil.getInstance().getRegionCodeForCountryCode(Integer.parseInt(c));
    }
}
