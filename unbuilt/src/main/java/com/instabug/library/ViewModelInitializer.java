package com.instabug.library;

import dagger.Lazy;

/**
 * Supplier resolving the injected FormViewModel on first use.
 */
public final class ViewModelInitializer extends LambdaBase implements Supplier {
    public final Lazy<FormViewModel> viewModelLazy;

    @Override
    public Object compute() {
        return (FormViewModel)this.viewModelLazy.get();
    }

    public ViewModelInitializer(Lazy<FormViewModel> viewModelLazy) {

        // Zero is the arity passed to LambdaBase.
        super(0);
        this.viewModelLazy = viewModelLazy;
    }
}
