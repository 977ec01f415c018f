/*
 * Kotlin no-argument function that hands out a CachedValue. Each CachedValueSupplier creates one
 * CachedValueImpl, wraps it in an InstanceSupplier and passes that to SupplierUtils.memoize;
 * invoke returns what the memoized function gives, cast to CachedValue. INSTANCE is one shared
 * supplier.
 */
package com.instabug.library;

import kotlin.jvm.functions.Function0;

public final class CachedValueSupplier implements Function0 {

    public static final CachedValueSupplier INSTANCE = new CachedValueSupplier();

    public final Function0<CachedValue> instance;
  
    public CachedValueSupplier() {

        final CachedValueImpl value = new CachedValueImpl();
        final InstanceSupplier supplier = new InstanceSupplier<>(value);
        this.instance = SupplierUtils.memoize(supplier);

    }

    @Override
    public final Object invoke() { return (CachedValue) instance.invoke(); }
    
}
