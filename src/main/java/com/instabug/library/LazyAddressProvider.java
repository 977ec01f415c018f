/*
 * Function0 that returns the object from its dagger Lazy<c4> through get() on each call, so a
 * Kotlin lazy can defer resolving it until first use.
 */
package com.instabug.library;

import dagger.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LazyAddressProvider extends Lambda implements Function0 {
    public final Lazy<c4> lazyAddressProvider;

    public LazyAddressProvider(Lazy<c4> lazy) {
        super(0);
        this.lazyAddressProvider = lazy;
    }

    @Override
    public Object invoke() {
        return (c4) this.lazyAddressProvider.get();
    }
}
