package com.instabug.library;

import dagger.Lazy;

/**
 * Supplier that pulls the AuthTokenStore from its injected Lazy when invoked.
 */
public final class ModelProvider extends LambdaBase implements Supplier {
    public final Lazy<AuthTokenStore> modelLazy;

    @Override
    public Object c() {
        return (AuthTokenStore) modelLazy.get();
    }

    public ModelProvider(Lazy<AuthTokenStore> lazy) {
        super(0);
        this.modelLazy = lazy;
    }
}
