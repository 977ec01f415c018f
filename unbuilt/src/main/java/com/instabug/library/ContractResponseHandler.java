package com.instabug.library;

import androidx.lifecycle.MutableLiveData;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Handles the contract response: records acceptance and version, then posts the new agreement.
 */
public final class ContractResponseHandler extends Lambda implements SuspendFunction1 {
    public final ContractRepository repository;
    public final LegalAgreement contract;
    public final MutableLiveData<DataResource<LegalAgreement>> result;

    public ContractResponseHandler(ContractRepository contractRepository, LegalAgreement legalAgreement, MutableLiveData<DataResource<LegalAgreement>> liveData2) {
        super(1);
        this.repository = contractRepository;
        this.contract = legalAgreement;
        this.result = liveData2;
    }

    @Override
    public Object invoke(Object obj) {
        retrofit2.Response response = (retrofit2.Response) obj;
        Intrinsics.checkNotNullParameter(response, "response");
        // An empty body changes nothing and posts no result, leaving observers waiting.
        LegalAgreementResponse body = (LegalAgreementResponse) response.body();
        if (body != null) {
            ContractRepository contractRepository = this.repository;
            LegalAgreement legalAgreement = this.contract;
            MutableLiveData<DataResource<LegalAgreement>> liveData2 = this.result;
            AgreementPreferences preferences = contractRepository.preferences;
            // The accepted flag is stored together with the version of the contract that was
            // requested, not one read from the response.
            preferences.put(AcceptedFlagKey.KEY, Boolean.TRUE);
            preferences.put(AgreementVersionKey.KEY, legalAgreement.version);
            ObservablePayloadsKt.postSuccess(liveData2, new LegalAgreement(body));
        }
        return Unit.INSTANCE;
    }
}
