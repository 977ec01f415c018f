package com.instabug.library;

import com.eltara.k.common.signin.phonenumber.SignInPhoneNumberFragment;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.threeten.bp.ZonedDateTime;

public final class vk3 extends Lambda implements Function0 {
    public final SignInPhoneNumberFragment r;

    @Override
    public Object invoke() {
        SignInPhoneNumberPresenter presenter = (SignInPhoneNumberPresenter)this.r.requirePresenter();
        String countryCode = presenter.getModel().getCountryCode().getValue();
        // Falls back to the code of the number typed with it when none has been chosen.
        if(countryCode == null) {
            countryCode = presenter.getPhoneFormatter().getCountryCode(presenter.getModel().fullPhoneNumber());
        }

        // Continues only with a country code and a valid number; otherwise it
        // shows an invalid number error.
        if(countryCode != null && presenter.getPhoneFormatter().isValidNumber(presenter.getModel().fullPhoneNumber())) {
            // When offline, shows a dialog instead of starting sign-in.
            if(presenter.getNetworkStateHelper().isOffline()) {
                presenter.getView().showOfflineDialog();
            } else {
                // For OTHER the country code prefix is stripped from the entered number
                String e164Pn = presenter.getModel().getCountry().getValue().countryCode == CountryCode.OTHER
                        ? kotlin.text.StringsKt.replace(Intrinsics.stringPlus("+", presenter.getModel().getPhoneNumber().getValue()), Intrinsics.stringPlus("+", countryCode), "", false)
                        : presenter.getModel().getPhoneNumber().getValue();

                // Sets the state before launching, so the view updates before the request starts.
                presenter.getModel().setCodeRequestedAt(ZonedDateTime.now());
                // Scoped to the fragment's lifecycle, so the sign-in coroutine is cancelled when
                // the view goes away.
                kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(((SignInPhoneNumberFragment)presenter.getView()).lifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        new dl3(presenter, countryCode, e164Pn, null));
            }
        } else {
            sk3 view = presenter.getView();
            String message = presenter.getStrings().formatString(com.eltara.k.customer.standalone.R.string.kDapp_admin_validationError_invalid_phoneNumber);
            ((SignInPhoneNumberFragment)view).showError(message);
        }

        return Unit.INSTANCE;
    }

    public vk3(SignInPhoneNumberFragment fragment) {
        super(0);
        this.r = fragment;
    }
}
