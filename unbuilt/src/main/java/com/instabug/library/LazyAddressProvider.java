package com.instabug.library;

import dagger.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LazyAddressProvider extends Lambda implements Function0 {
    public final Lazy<AddressProvider> lazyAddressProvider;

    public LazyAddressProvider(Lazy<AddressProvider> lazy) {
        super(0);
        this.lazyAddressProvider = lazy;
    }

    @Override
    public Object invoke() {
        return (AddressProvider) this.lazyAddressProvider.get();
    }
}
