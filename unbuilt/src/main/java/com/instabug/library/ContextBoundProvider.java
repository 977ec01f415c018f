/*
 * Provider that, on each get, takes a Context from the injected context provider and wraps it in a
 * new ApiClient, so callers never share an instance.
 */
package com.instabug.library;

import android.content.Context;
import javax.inject.Provider;

public final class ContextBoundProvider implements Provider {
    public final Provider<Context> contextProvider;

    public ContextBoundProvider(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        final Context context = contextProvider.get();
        ApiDescriptor<ApiDescriptor.Options.NoOptions> api = ClientApis.API;
        return new ApiClient(context);
    }
}
