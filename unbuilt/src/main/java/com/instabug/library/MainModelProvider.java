package com.instabug.library;

import dagger.Lazy;

/**
 * Supplier that pulls the MainModel from its injected Lazy when invoked.
 */
public final class MainModelProvider extends LambdaBase implements Supplier {
    public final Lazy<MainModel> mainModelLazy;

    @Override
    public Object c() {
        return (MainModel) mainModelLazy.get();
    }

    public MainModelProvider(Lazy<MainModel> lazy) {
        super(0);
        this.mainModelLazy = lazy;
    }
}
