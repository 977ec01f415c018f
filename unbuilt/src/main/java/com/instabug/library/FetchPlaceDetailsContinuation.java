/*
 * Coroutine body that starts a place-details lookup for a place id and reports the outcome through
 * a LiveData holder. create copies the params, repository and result holder into a fresh
 * continuation, and invoke builds that copy and runs its invokeSuspend. invokeSuspend builds a
 * FetchPlaceRequest with the repository's field list and registers a PlaceDetailsListener on the
 * client's task. It returns Unit right after registering, so the address arrives later through the
 * listener, not as this coroutine's result.
 */
package com.instabug.library;

import androidx.lifecycle.MutableLiveData;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.eltara.k.customer.orders.create.address.google." +
        "GooglePlacesAutoCompleteRepository$getAddressForPlace$2",
        f = "GooglePlacesAutoCompleteRepository.kt", l = {}, m = "invokeSuspend")
public final class FetchPlaceDetailsContinuation extends ContinuationImpl implements Function2 {
    public final PlaceRequestParams params;
    public final PlacesAddressSearch repository;
    public final MutableLiveData<DataResource<AddressModel>> resultChannel;

    public FetchPlaceDetailsContinuation(PlaceRequestParams placeRequestParams, PlacesAddressSearch placesAddressSearch,
                                         MutableLiveData<DataResource<AddressModel>> mutableLiveValue, Continuation<? super FetchPlaceDetailsContinuation> continuation) {
        super((Continuation) continuation);
        this.params = placeRequestParams;
        this.repository = placesAddressSearch;
        this.resultChannel = mutableLiveValue;
    }

    @Override // com.instabug.library.ContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each invocation gets its own continuation that carries the same three captured
        // references.
        return (Continuation<Unit>) (Continuation) new FetchPlaceDetailsContinuation(this.params, this.repository,
                this.resultChannel, (Continuation) continuation);
    }

    @Override // com.instabug.library.Function2
    public Object invoke(Object obj, Object obj2) {
        return ((FetchPlaceDetailsContinuation) create((CoroutineScope) obj,
                (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // com.instabug.library.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Ranges.throwOnFailure(obj);
        try {
            String str = this.params.placeId;
            // A null place id throws here and is caught below, so it becomes an error posted to
            // resultChannel instead of a crash.
            Intrinsics.checkNotNull(str);
            FetchPlaceRequest build = FetchPlaceRequest.builder(str, PlacesAddressSearch.PLACE_FIELDS).
                    build();
            // This only registers the listener, and the fetch's success or failure is handled
            // there. Exceptions thrown while building or submitting the request are caught below.
            this.repository.placesClient.fetchPlace(build).addListener(new PlaceDetailsListener(this.repository
                    , this.params, this.resultChannel));
        } catch (Exception e) {
            // Failures are logged and also posted, so observers of resultChannel see an error
            // state rather than waiting forever.
            Logger.warnWithThrowable("BUSINESS", e, "Failed to load address details");
            LiveDataResultKt.postError$default(this.resultChannel, e, false, 2);
        }
        return Unit.INSTANCE;
    }
}
