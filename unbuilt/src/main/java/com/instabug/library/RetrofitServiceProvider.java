/*
 * Provides one of two Retrofit-created services, chosen by which constructor was used. An
 * Intrinsics delegate gives kind 0 and a MixCatalogService, and an OutputSink gives kind 1 and a
 * PermissionChecker. Each get() pulls a Retrofit instance from the provider and calls create
 * again. The delegate is only checked for null.
 */
package com.instabug.library;

import java.util.Objects;

import retrofit2.Retrofit;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class RetrofitServiceProvider implements Provider {
    public final int kind;
    public final Object delegate;
    public final Provider<Retrofit> retrofitProvider;

    public RetrofitServiceProvider(OutputSink delegate, Provider retrofitProvider) {
        this.kind = 1;
        this.delegate = delegate;
        this.retrofitProvider = retrofitProvider;
    }

    // kind selects which service is created from the provided Retrofit instance
    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                Intrinsics intrinsics = (Intrinsics) delegate;
                Retrofit retrofit = this.retrofitProvider.get();
                Objects.requireNonNull(intrinsics);
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                MixCatalogService mixCatalogService = retrofit.create(MixCatalogService.class);
                // Throws if create returned null, naming the expression in the message.
                Intrinsics.checkNotNullExpressionValue(mixCatalogService, "retrofit.create(MixCatalogService::class.java)");
                return mixCatalogService;
            }
            // Kind 1, and any kind other than 0, ends up here.
            default: {
                OutputSink outputSink = (OutputSink) delegate;
                Retrofit retrofit = this.retrofitProvider.get();
                Objects.requireNonNull(outputSink);
                PermissionChecker permissionChecker = retrofit.create(PermissionChecker.class);
                // A null service fails with the standard message for non-nullable provider
                // methods.
                Objects.requireNonNull(permissionChecker, "Cannot return null from a non-@Nullable @Provides method");
                return permissionChecker;
            }
        }
    }

    public RetrofitServiceProvider(Intrinsics delegate, Provider retrofitProvider) {
        this.kind = 0;
        this.delegate = delegate;
        this.retrofitProvider = retrofitProvider;
    }
}
