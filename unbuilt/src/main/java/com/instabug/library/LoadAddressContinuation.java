/*
 * Keeps the suspended state of PlacesRepository.loadAddressForUserCountry between suspension
 * points. The spilled fields hold values that must survive a suspension, and result holds the
 * value delivered on resume. Resuming re-enters the function with this object.
 */
package com.instabug.library;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: GeoCoderHelper.kt */
@DebugMetadata(c = "com.eltara.k.customer.orders.create.address.google.GeoCoderHelper", f = "GeoCoderHelper.kt", l = 84, m = "loadAddressForUserCountry")
public final class LoadAddressContinuation extends ContinuationImplBase {
    public Object spilledFirst;
    public Object spilledSecond;
    public Object result;
    public int continuationFlags;
    public final PlacesRepository helper;

    public LoadAddressContinuation(PlacesRepository placesRepository, Continuation<? super LoadAddressContinuation> continuation) {
        super((Continuation) continuation);
        this.helper = placesRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of the flags before re-entering, then passes null for both regular
        // arguments and this object as the continuation.
        this.continuationFlags |= Integer.MIN_VALUE;
        return PlacesRepository.loadAddressForUserCountry(this.helper, null, null, this);
    }
}
