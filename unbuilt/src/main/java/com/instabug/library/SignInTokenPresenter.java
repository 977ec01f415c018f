package com.instabug.library;

import com.eltara.k.common.signin.token.SignInTokenFragment;
import com.eltara.k.customer.standalone.R;
import dagger.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Presenter for the sign-in token screen; models are resolved lazily on first use, not at
 * construction.
 */
public final class SignInTokenPresenter implements SignInTokenContract {
    public final ApiErrorHelper analytics;
    public final LazyValue mainModelLazy;
    public final LazyValue modelLazy;
    public final NetworkStateHelper networkStateHelper;
    public final PhoneNumberFormatter resourceProvider;
    public final AddressFormatter phoneFormatter;
    public final NotificationHelper settings;
    public final ErrorHandler errorHandler;
    public final SignInTokenView view;
    public final SignInNavigation navigation;
    public final StringResolver strings;

    public SignInTokenPresenter(Lazy<AuthTokenStore> lazy, Lazy<MainModel> mainModelLazy, SignInTokenView view, SignInNavigation navigation, ApiErrorHelper analytics, NetworkStateHelper networkStateHelper, PhoneNumberFormatter resourceProvider, ErrorHandler errorHandler, AddressFormatter phoneFormatter, NotificationHelper settings, StringResolver strings) {
        Intrinsics.checkNotNullParameter(lazy, "modelLazy");
        Intrinsics.checkNotNullParameter(mainModelLazy, "mainModelLazy");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(networkStateHelper, "networkStateHelper");
        Intrinsics.checkNotNullParameter(strings, "strings");
        this.view = view;
        this.navigation = navigation;
        this.analytics = analytics;
        this.networkStateHelper = networkStateHelper;
        this.resourceProvider = resourceProvider;
        this.errorHandler = errorHandler;
        this.phoneFormatter = phoneFormatter;
        this.settings = settings;
        this.strings = strings;
        // Wrapping in LazyKt defers the underlying Lazy.get() until getMainModel() is first
        // called, then caches it.
        this.mainModelLazy = LazyKt.lazy(new MainModelProvider(mainModelLazy));
        this.modelLazy = LazyKt.lazy(new ModelProvider(lazy));
    }

    public final AuthTokenStore getModel() {
        return (AuthTokenStore) modelLazy.getValue();
    }

    /**
     * Shows the call-number error dialog with the number filled into the message text.
     */
    public static final void showCallNumberError(SignInTokenPresenter signInTokenPresenter, String str) {
        ((SignInTokenFragment) signInTokenPresenter.view).showDialog(signInTokenPresenter.strings.formatString(R.string.common_dialog_title_callNumberError), signInTokenPresenter.strings.formatString(R.string.common_dialog_text_callNumberError, str), signInTokenPresenter.strings.formatString(R.string.common_gotIt), CallErrorDialogAction.INSTANCE);
    }

    /**
     * If the error carries a block-until time, a dialog shows the number and formatted time;
     * otherwise the screen falls back to a generic token validation error.
     */
    public static final void showPhoneNumberBlocked(SignInTokenPresenter signInTokenPresenter, String str, LoginErrorApiObject loginErrorApiObject) {
        Unit unit;
        Timestamp phoneNumberBlockedUntil = loginErrorApiObject.getPhoneNumberBlockedUntil();
        if (phoneNumberBlockedUntil != null) {
            ((SignInTokenFragment) signInTokenPresenter.view).showDialog(signInTokenPresenter.strings.formatString(R.string.common_dialog_title_phoneNumberBlocked), signInTokenPresenter.strings.formatString(R.string.common_dialog_text_phoneNumberBlocked, str, signInTokenPresenter.phoneFormatter.formatTimestamp(phoneNumberBlockedUntil)), signInTokenPresenter.strings.formatString(R.string.common_gotIt), new PhoneBlockedDialogAction(signInTokenPresenter));
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        // Null unit means no block time was present, so the inline token error is shown instead of
        // the dialog.
        if (unit == null) {
            ((SignInTokenFragment) signInTokenPresenter.view).showTokenError(signInTokenPresenter.strings.formatString(R.string.kMapp_activationCode_error_tokenValidationError));
        }
    }

    public final MainModel getMainModel() {
        return (MainModel) mainModelLazy.getValue();
    }
}
