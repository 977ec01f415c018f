/*
 * Wraps a Lazy AuthTokenStore as a zero-argument function; SignInTokenPresenter passes it to
 * LazyKt.lazy so the store is fetched on first use.
 */
package com.instabug.library;

import dagger.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ModelProvider extends Lambda implements Function0 {
    public final Lazy<AuthTokenStore> modelLazy;

    @Override
    public Object invoke() {
        return (AuthTokenStore) modelLazy.get();
    }

    public ModelProvider(Lazy<AuthTokenStore> lazy) {
        super(0);
        this.modelLazy = lazy;
    }
}
