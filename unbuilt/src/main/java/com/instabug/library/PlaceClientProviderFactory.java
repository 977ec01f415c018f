/*
 * Builds a new LocationClient on each get call, using the Context supplied by contextProvider and
 * failing at once if that context is null.
 */
package com.instabug.library;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

public final class PlaceClientProviderFactory implements InstanceProvider {
    public final InstanceProvider<Context> contextProvider;

    public PlaceClientProviderFactory(InstanceProvider<Context> provider) {
        this.contextProvider = provider;
    }

    @Override // com.instabug.library.InstanceProvider
    public Object get() {
        Context context = this.contextProvider.get();
        Intrinsics.checkNotNullParameter(context, "context");
        ServiceApi<ServiceApi.Options.NoOptions> api = LocationApis.API;
        return new LocationClient(context);
    }
}
