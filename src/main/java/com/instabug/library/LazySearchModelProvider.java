/*
 * Function0 that returns the FormViewModel from its dagger Lazy through get() on each call, so a
 * Kotlin lazy can defer resolving it until first use.
 */
package com.instabug.library;

import dagger.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LazySearchModelProvider extends Lambda implements Function0 {
    public final Lazy<FormViewModel> lazySearchModel;

    public LazySearchModelProvider(Lazy<FormViewModel> lazy) {
        super(0);
        this.lazySearchModel = lazy;
    }

    @Override
    public Object invoke() {
        return (FormViewModel) this.lazySearchModel.get();
    }
}
