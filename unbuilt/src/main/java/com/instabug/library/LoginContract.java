/*
 * Contract for a login or registration view: setters for form fields and credentials, progress
 * hiding and form clearing, a registration-result callback and an observable state stream.
 */
package com.instabug.library;

import androidx.lifecycle.LiveData;

import com.eltara.app.customer.registration.AccountType;

public interface LoginContract {
    void setEmail(String email);

    void setPassword(String password);

    void hideProgress();

    void onRegistrationResult(AccountType user);

    void clearForm();

    void setPhone(String phone);

    void setName(String name);

    void setCredentials(String email, String password);

    String getName();

    LiveData<LoginViewState> observeState();
}
