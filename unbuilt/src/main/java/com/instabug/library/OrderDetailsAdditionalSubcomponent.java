package com.instabug.library;

import android.content.Context;

/**
 * Builds a new ServiceClient from the supplied context on every get call; nothing is cached.
 */
public final class OrderDetailsAdditionalSubcomponent implements ValueProvider {
    public final ValueProvider<Context> contextProvider;

    public OrderDetailsAdditionalSubcomponent(ValueProvider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        Context context = this.contextProvider.get();
        NullSafety.checkParameter(context, "context");
        // This local is never read; only the context reaches the client.
        ServiceApi<ServiceApi.Options.NoOptions> api = ClientApis.API;
        return new ServiceClient(context);
    }
}
