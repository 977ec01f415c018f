/*
 * Builds a new ServiceClient from the Context that the inner provider yields, on every get() call.
 * A null context fails the Kotlin null check before the client is constructed.
 */
package com.instabug.library;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

public final class OrderDetailsAdditionalSubcomponent implements ValueProvider {
    public final ValueProvider<Context> contextProvider;

    public OrderDetailsAdditionalSubcomponent(ValueProvider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        Context context = this.contextProvider.get();
        Intrinsics.checkNotNullParameter(context, "context");
        ServiceApi<ServiceApi.Options.NoOptions> api = ClientApis.API;
        return new ServiceClient(context);
    }
}
