/*
 * Backs a login screen. The token being entered and the set of tokens already copied live in saved
 * state. Login calls go to the session source and come back as a flow. The country code and phone
 * number are written to preferences.
 */
package com.instabug.library;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.Set;
import kotlinx.coroutines.flow.Flow;

public final class LoginViewModel extends ViewModel implements AuthTokenStore {

    public final SessionSource authenticationHelper;

    public final PreferenceManager preferencesManager;

    public final MutableLiveData<String> token;

    public final MutableLiveData<Set<String>> alreadyCopiedTokens;

    public interface Factory extends ViewModelFactory<LoginViewModel> {
    }

    /**
     * The token and the copied-token set are kept in the saved state, so they survive process
     * recreation. They start as an empty string and an empty set.
     */
    public LoginViewModel(SessionSource sessionSource, PreferenceManager preferenceManager, StateHandle savedStateHandle) {
        this.authenticationHelper = sessionSource;
        this.preferencesManager = preferenceManager;
        // Each key string ties a value to its saved-state entry; renaming one loses whatever was
        // saved under the old key.
        this.token = PersistedStateFactory.create(savedStateHandle, "KEY_TOKEN", "");
        this.alreadyCopiedTokens = PersistedStateFactory.create(savedStateHandle, "KEY_ALREADY_COPIED_TOKEN", EmptyValues2.EMPTY);
    }

    @Override
    public void setAlreadyCopiedTokens(Set<String> set) {
        // Replaces the whole set, so adding one token means passing a new set that also holds the
        // earlier ones.
        this.alreadyCopiedTokens.setValue(set);
    }

    @Override
    public ValueHolder getAlreadyCopiedTokens() {
        return this.alreadyCopiedTokens;
    }

    @Override
    public ValueHolder getToken() {
        return this.token;
    }

    @Override
    public Flow<DataResource<LoginResult>> login(String countryCode, String phoneNumber, String validationCode) {
        // The three inputs are wrapped in one LoginRequest, and the caller reads the outcome from
        // the returned flow.
        return this.authenticationHelper.fetchItems(new LoginRequest(countryCode, phoneNumber, validationCode));
    }

    @Override
    public void saveCredentials(String countryCode, String phoneNumber) {
        // Country code and phone number go under two separate preference keys, with one write
        // each.
        this.preferencesManager.putPreference(CountryCodePref.KEY, countryCode);
        this.preferencesManager.putPreference(PhoneNumberPref.KEY, phoneNumber);
    }

    @Override
    public boolean isAuthenticated() {
        return this.authenticationHelper.isAuthenticated();
    }

    @Override
    public void setToken(String s) {
        // LiveData's setValue must be called on the main thread.
        this.token.setValue(s);
    }
}
