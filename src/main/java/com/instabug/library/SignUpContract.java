/*
 * Holds the sign-up form's state: screens observe getSignUpState, change the form field by field
 * through the setters and then submit it.
 */
package com.instabug.library;

import androidx.lifecycle.LiveData;

import com.eltara.app.customer.registration.AccountType;

/** The sign-up form that the sign-up screens fill in step by step ({@link SignUpViewModel}). */
public interface SignUpContract {
    /**
     * The observed value can be null, which SignUpPresenter checks before it reads userType.
     */
    LiveData<SignUpState> getSignUpState();

    /** Sends the form as it stands. */
    void submitSignUp();

    void setUserType(AccountType accountType);

    void clearSignUp();

    /** The postal code. */
    void setPostalCode(String postalCode);

    /** The email address. */
    void setEmail(String email);

    /** The name of the chosen account type, or null before a type is chosen. */
    String getName();

    void setBusinessName(String businessName);

    void setPersonalName(String personalName);

    /** Sets the phone number and its region, stamps the time and sends the form. */
    void updatePhone(String phoneNumber, String countryCode);
}
