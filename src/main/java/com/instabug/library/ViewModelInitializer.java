/*
 * Adapts a dagger Lazy of FormViewModel into a Kotlin zero-argument function, so that kotlin lazy
 * can fetch the view model only when invoke is called.
 */
package com.instabug.library;

import dagger.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelInitializer extends Lambda implements Function0 {
    public final Lazy<FormViewModel> viewModelLazy;

    @Override
    public Object invoke() {
        return (FormViewModel)this.viewModelLazy.get();
    }

    public ViewModelInitializer(Lazy<FormViewModel> viewModelLazy) {

        super(0);
        this.viewModelLazy = viewModelLazy;
    }
}
