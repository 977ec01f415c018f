/*
 * Suspend block that receives a collected country list and hands it to
 * CountryPickerPresenter.updateCountryList, together with the value of the model's selected
 * country. create makes a fresh instance bound to the same presenter and stores the list in it.
 * invoke does the same and then runs invokeSuspend at once. invokeSuspend has no suspension point,
 * so it finishes in one pass and returns Unit.
 */
package com.instabug.library;

import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.eltara.k.common.signin.country.CountryPickerPresenter$collectCountries$1", f = "CountryPickerPresenter.kt", l = {}, m = "invokeSuspend")
public final class CountryPickerCollectCountriesContinuation extends SuspendLambda implements Function2<Object, Continuation<? super Unit>, Object> {
    // Holds the argument stored by create; invokeSuspend reads it back as the list.
    public Object collectedCountries;
    public final CountryPickerPresenter presenter;

    public CountryPickerCollectCountriesContinuation(CountryPickerPresenter countryPickerPresenter, Continuation<? super CountryPickerCollectCountriesContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.presenter = countryPickerPresenter;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        CountryPickerCollectCountriesContinuation created = new CountryPickerCollectCountriesContinuation(this.presenter, (Continuation<? super CountryPickerCollectCountriesContinuation>) continuation);
        created.collectedCountries = obj;
        return (Continuation<Unit>) (Continuation) created;
    }

    @Override
    public Object invoke(Object obj, Continuation<? super Unit> obj2) {
        // The argument must be a List, or the cast throws ClassCastException before the presenter
        // is touched.
        return ((CountryPickerCollectCountriesContinuation) (Object) create((List) obj, obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure carried in the resume value before any update is made.
        ResultKt.throwOnFailure(obj);
        List collectedCountries = (List) this.collectedCountries;
        CountryPickerPresenter presenter = this.presenter;
        presenter.updateCountryList(collectedCountries, presenter.getModel().getSelectedCountry().getValue());
        return Unit.INSTANCE;
    }
}
