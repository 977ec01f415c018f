/*
 * Wires one request's callbacks: invoked with a CallbackBuilder, it sets a success handler built
 * from the order store, the agreement and the result channel, and an error handler that only gets
 * the channel, so both outcomes reach the same live data.
 */
package com.instabug.library;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function1;

public final class EnqueueRequestConfigurer extends ArityLambda implements Function1 {
    public final MutableLiveData<DataResource<LegalAgreement>> resultChannel;
    public final LegalAgreement params;
    public final OrderStore source;

    public EnqueueRequestConfigurer(OrderStore orderStore, LegalAgreement agreement, MutableLiveData<DataResource<LegalAgreement>> mutableLiveValue) {
        super(1);
        this.source = orderStore;
        this.params = agreement;
        this.resultChannel = mutableLiveValue;
    }

    @Override
    public Object invoke(Object obj) {
        // Any argument that is not a CallbackBuilder fails here with a ClassCastException.
        CallbackBuilder builder = (CallbackBuilder) obj;
        builder.onSuccess = new ContractResponseHandler(this.source, this.params, this.resultChannel);
        MutableLiveData<DataResource<LegalAgreement>> mutableLiveValue = this.resultChannel;
        builder.onError = new ResultErrorHandler(mutableLiveValue);
        return VoidResult.INSTANCE;
    }
}
