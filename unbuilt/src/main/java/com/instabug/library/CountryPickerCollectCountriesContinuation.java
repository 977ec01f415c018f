package com.instabug.library;

import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

@CoroutineMetadata(c = "com.eltara.k.common.signin.country.CountryPickerPresenter$collectCountries$1", f = "CountryPickerPresenter.kt", l = {}, m = "invokeSuspend")
public final class CountryPickerCollectCountriesContinuation extends ContinuationImpl implements Function2 {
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
    public Object invoke(Object obj, Object obj2) {
        return ((CountryPickerCollectCountriesContinuation) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Ranges.throwOnFailure(obj);
        List collectedCountries = (List) this.collectedCountries;
        CountryPickerPresenter presenter = this.presenter;
        CountryPickerPresenter.updateCountries(
                presenter,
                collectedCountries,
                (CountryPickerState) presenter.getViewModel().getCountriesFlow().getValue()
        );
        return Unit.INSTANCE;
    }
}
