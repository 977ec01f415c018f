/*
 * Handles the Retrofit response to a legal agreement request. When the response has a body, it
 * writes two values to the repository's preferences and posts a success resource wrapping a new
 * LegalAgreement built from that body. A null body leaves both preferences and the LiveData
 * untouched. Every call returns Unit.
 */
package com.instabug.library;

import androidx.lifecycle.MutableLiveData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ContractResponseHandler extends Lambda implements Function1 {
    public final DeviceRepository repository;
    public final LegalAgreement contract;
    public final MutableLiveData<DataResource<LegalAgreement>> result;

    public ContractResponseHandler(DeviceRepository contractRepository, LegalAgreement legalAgreement, MutableLiveData<DataResource<LegalAgreement>> liveData2) {
        super(1);
        this.repository = contractRepository;
        this.contract = legalAgreement;
        this.result = liveData2;
    }

    @Override
    public Object invoke(Object obj) {
        retrofit2.Response response = (retrofit2.Response) obj;
        Intrinsics.checkNotNullParameter(response, "response");
        LegalAgreementResponse body = (LegalAgreementResponse) response.body();
        // Retrofit gives a null body for unsuccessful responses, so observers of result get no
        // update at all in that case, neither success nor failure.
        if (body != null) {
            DeviceRepository contractRepository = this.repository;
            LegalAgreement legalAgreement = this.contract;
            MutableLiveData<DataResource<LegalAgreement>> liveData2 = this.result;
            PreferencesManager preferences = contractRepository.preferences;
            preferences.put(OrderCalendarFactory.INSTANCE, Boolean.TRUE);
            // The stored version comes from the agreement passed to the constructor, not from the
            // response body.
            preferences.put(LastAcceptedTermsVersionKey.INSTANCE, legalAgreement.documentVersion);
            // postValue lets this run off the main thread; observers receive the value on the main
            // thread.
            liveData2.postValue(new ResourceSuccess<>(new LegalAgreement(body)));
        }
        return Unit.INSTANCE;
    }
}
