/*
 * A suspend lambda run for each country picked on the phone sign-in screen. It gets the country's
 * calling code from its ISO region through the presenter's phone formatter, stores it on the
 * presenter, and writes the flag plus "+code" into the country picker. create copies the lambda
 * together with the country, and invoke starts that copy.
 */
package com.instabug.library;

import com.eltara.k.common.signin.phonenumber.SignInPhoneNumberFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Runs for each chosen country: keeps its calling code (none for OTHER) and shows it with the flag. */
public final class zk3 extends SuspendLambda implements Function2<CountryItem, Continuation<? super Unit>, Object> {
    public final SignInPhoneNumberPresenter presenter;
    /**
     * Holds the argument between create and invokeSuspend.
     */
    public Object country;

    public zk3(SignInPhoneNumberPresenter presenter, Continuation<?> completion) {
        super(2, (Continuation) completion);
        this.presenter = presenter;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        zk3 instance = new zk3(presenter, completion);
        instance.country = value;
        return (Continuation<Unit>) (Continuation) instance;
    }

    @Override
    public Object invoke(CountryItem country, Continuation<? super Unit> completion) {
        return ((zk3) (Object) create(country, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CountryItem country = (CountryItem) this.country;
        String isoCode = country.countryCode.getIsoCode();
        // A null ISO code gives no calling code; for example, region "DE" gives 49, and the picker
        // shows the flag followed by " +49".
        String callingCode = isoCode == null ? null
                : String.valueOf(presenter.getPhoneFormatter().phoneNumberUtil.getCountryCodeForRegion(isoCode));
        // With no code, the presenter gets null and so holds no code.
        presenter.setCountryCode(callingCode);
        SignInPhoneNumberFragment fragment = (SignInPhoneNumberFragment) presenter.getView();
        fragment.getBinding().countryPicker.setText(callingCode == null ? country.getFlag() : country.getFlag() + " +" + callingCode);
        return Unit.INSTANCE;
    }
}
