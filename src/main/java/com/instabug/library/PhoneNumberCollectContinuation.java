/*
 * Coroutine body that runs once for each collected phone-number string. invoke and create each
 * build a fresh instance bound to the same presenter and store the string in phoneNumber.
 * invokeSuspend does the work without suspending. When the presenter's selected country is
 * CountryCode.OTHER, it tries to detect the country from the presenter's current phone text
 * through the phone formatter. If that leads to a known catalog entry, it updates the presenter's
 * number, country and code and stops. Otherwise it submits the collected string.
 */
package com.instabug.library;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

@DebugMetadata(c = "com.eltara.k.common.signin.phonenumber.SignInPhoneNumberPresenter$collectPhoneNumber$1", f = "SignInPhoneNumberPresenter.kt", l = {}, m = "invokeSuspend")
public final class PhoneNumberCollectContinuation extends SuspendLambda implements Function2<String, Continuation<? super Unit>, Object> {
    // Typed Object because create receives the value as Object; invokeSuspend casts it to String.
    public Object phoneNumber;
    public final SignInPhoneNumberPresenter presenter;

    @Nullable
    @Override
    public Object invoke(String phoneNumber, @Nullable Continuation<? super Unit> continuation) {
        // A new instance per call keeps each collected value in its own phoneNumber field instead
        // of overwriting this one.
        PhoneNumberCollectContinuation instance = new PhoneNumberCollectContinuation(this.presenter, (Continuation) continuation);
        instance.phoneNumber = phoneNumber;
        return instance.invokeSuspend(Unit.INSTANCE);
    }

    @NotNull
    @Override
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
        PhoneNumberCollectContinuation instance = new PhoneNumberCollectContinuation(this.presenter, (Continuation) completion);
        instance.phoneNumber = value;
        return (Continuation<Unit>) (Continuation) instance;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        // Rethrows if the resume value carries a failure.
        ResultKt.throwOnFailure(obj);
        // Read before the branch, so the fallback submits the collected string rather than the
        // presenter's phone text.
        String countryPhone = (String) this.phoneNumber;
        // Detection runs only for the OTHER selection; any concrete country goes straight to
        // submission.
        if (((CountryItem) this.presenter.getPhoneState().getValue()).countryCode == CountryCode.OTHER) {
            String phoneNumber = this.presenter.getPhoneNumberText();
            // A null calling code skips detection and falls through to submitPhoneNumber.
            String countryPhoneForNumber = this.presenter.getPhoneFormatter().getCountryCode(phoneNumber);
            if (countryPhoneForNumber != null) {
                SignInPhoneNumberPresenter signInPhoneNumberPresenter = this.presenter;
                String regionCode = signInPhoneNumberPresenter.getPhoneFormatter().getRegionCode(phoneNumber);
                CountryCode countryCode = null;
                if (regionCode != null) {
                    // Linear scan for the first enum constant whose ISO code equals the region
                    // code; a null region or no match leaves countryCode null.
                    for (CountryCode candidate : CountryCode.values()) {
                        if (Intrinsics.areEqual(candidate.getIsoCode(), regionCode)) {
                            countryCode = candidate;
                            break;
                        }
                    }
                }
                CountryItem country = null;
                // Picks the first catalog entry whose countryCode is identical to the one found,
                // falling back to unknownCountry below when none matches.
                Iterator<CountryItem> iterator = CountryCatalog.countries.iterator();
                while (iterator.hasNext()) {
                    CountryItem element = iterator.next();
                    if (element.countryCode == countryCode) {
                        country = element;
                        break;
                    }
                }
                CountryItem countryItem;
                if (country == null) {
                    countryItem = CountryCatalog.unknownCountry;
                } else {
                    countryItem = country;
                }
                // Reaching unknownCountry means detection failed, so control falls through to
                // submission.
                if (!Intrinsics.areEqual(countryItem, CountryCatalog.unknownCountry)) {
                    // Every case-sensitive occurrence of "+" plus the code is removed; for
                    // example, code "49" turns "+49151" into "151".
                    signInPhoneNumberPresenter.setPhoneNumber(StringsKt.replace(phoneNumber, Intrinsics.stringPlus("+", countryPhoneForNumber), "", false));
                    signInPhoneNumberPresenter.setCountry(countryItem);
                    signInPhoneNumberPresenter.setCountryCode(countryPhoneForNumber);
                    // Returns without submitting in this pass.
                    return Unit.INSTANCE;
                }
            }
        }
        // Static helper that takes the presenter explicitly.
        SignInPhoneNumberPresenter.submitPhoneNumber(this.presenter, countryPhone);
        return Unit.INSTANCE;
    }

    public PhoneNumberCollectContinuation(SignInPhoneNumberPresenter signInPhoneNumberPresenter, Continuation<? super PhoneNumberCollectContinuation> continuation) {
        // Arity 2 matches Function2: the string plus the continuation.
        super(2, (Continuation) continuation);
        this.presenter = signInPhoneNumberPresenter;
    }
}
