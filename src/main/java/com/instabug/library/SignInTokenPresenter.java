/*
 * Turns auth-store data and login errors into text for a sign-in token screen. The recipient's
 * country code and phone number go through the formatter for display, while SMS and validation
 * errors become alerts whose title, message and button text come from string resources via the
 * StringResolver. Both show methods cast the view to SignInTokenFragment, so they need that
 * concrete view and throw a ClassCastException with any other SignInTokenView.
 */
package com.instabug.library;

import com.eltara.k.common.signin.token.SignInTokenFragment;
import com.eltara.k.customer.standalone.R;
import dagger.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Presenter for the sign-in token screen; the model is resolved lazily on first use, not at
 * construction.
 */
public final class SignInTokenPresenter {
    public final ApiErrorHelper errorParser;
    /**
     * Built from the Lazy store through ModelProvider; repeated getModel() calls return the same
     * store.
     */
    public final kotlin.Lazy modelLazy;
    public final AuthenticationRepository api;
    public final SessionSource session;
    public final NetworkStateHelper networkStateHelper;
    public final PhoneNumberFormatter resourceProvider;
    public final SignInTokenView view;
    public final StringResolver strings;
    public final ErrorHandler errorHandler;

    /**
     * Only lazy, view, networkStateHelper and strings are null-checked; the other arguments are
     * stored as given.
     */
    public SignInTokenPresenter(Lazy<AuthTokenStore> lazy, AuthenticationRepository api, SignInTokenView view, ApiErrorHelper errorParser, NetworkStateHelper networkStateHelper, PhoneNumberFormatter resourceProvider, StringResolver strings, SessionSource session, ErrorHandler errorHandler) {
        Intrinsics.checkNotNullParameter(lazy, "modelLazy");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(networkStateHelper, "networkStateHelper");
        Intrinsics.checkNotNullParameter(strings, "strings");
        this.view = view;
        this.api = api;
        this.session = session;
        this.errorParser = errorParser;
        this.networkStateHelper = networkStateHelper;
        this.resourceProvider = resourceProvider;
        this.strings = strings;
        this.errorHandler = errorHandler;
        this.modelLazy = LazyKt.lazy(new ModelProvider(lazy));
    }

    public final AuthTokenStore getModel() {
        return (AuthTokenStore) modelLazy.getValue();
    }

    public final AuthenticationRepository api() {
        return api;
    }

    /** The number the token was texted to, formatted for display. */
    public final String formattedRecipient() {
        DeviceValidation recipient = getModel().getRecipient();
        // Calling this resolves the lazy model if it has not been fetched yet.
        return resourceProvider.formatNumber(recipient.getCountryCode() + recipient.getPhoneNumber());
    }

    /**
     * str is passed as the argument for the callNumberError message text.
     */
    public final void showSmsError(String str) {
        ((SignInTokenFragment) view).showAlert(strings.formatString(R.string.common_dialog_title_callNumberError), strings.formatString(R.string.common_dialog_text_callNumberError, str), strings.formatString(R.string.common_gotIt), null);
    }

    /**
     * If the error carries a block-until time, a dialog shows the number and the time;
     * otherwise the screen falls back to a generic token validation error.
     */
    public final void showValidationError(String str, LoginErrorApiObject loginErrorApiObject) {
        // unit only records whether the blocked alert was shown; null falls through to the generic
        // token error below.
        Unit unit;
        Timestamp phoneNumberBlockedUntil = loginErrorApiObject.getPhoneNumberBlockedUntil();
        // The block time reaches the message through String.valueOf, so it appears in Timestamp's
        // toString form.
        if (phoneNumberBlockedUntil != null) {
            ((SignInTokenFragment) view).showAlert(strings.formatString(R.string.common_dialog_title_phoneNumberBlocked), strings.formatString(R.string.common_dialog_text_phoneNumberBlocked, str, String.valueOf(phoneNumberBlockedUntil)), strings.formatString(R.string.common_gotIt), null);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        if (unit == null) {
            ((SignInTokenFragment) view).showTokenError(strings.formatString(R.string.kMapp_activationCode_error_tokenValidationError));
        }
    }
}
