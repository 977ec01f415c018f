/*
 * A zero-argument function that calls get() on the given Lazy each time it is invoked and returns
 * the resulting MainModel.
 */
package com.instabug.library;

import dagger.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainModelProvider extends Lambda implements Function0 {
    public final Lazy<MainModel> mainModelLazy;

    @Override
    public Object invoke() {
        return (MainModel) mainModelLazy.get();
    }

    public MainModelProvider(Lazy<MainModel> lazy) {
        super(0);
        this.mainModelLazy = lazy;
    }
}
