package com.instabug.library;

public final class CachedValueSupplier implements Supplier {

    public static final CachedValueSupplier INSTANCE = new CachedValueSupplier();

    public final Supplier<CachedValue> instance;
  
    public CachedValueSupplier() {

        final CachedValueImpl value = new CachedValueImpl();
        final InstanceSupplier supplier = new InstanceSupplier<>(value);
        // The single value is built once, here, and INSTANCE shares it with every caller.
        this.instance = SupplierUtils.memoize(supplier);

    }

    @Override
    public final Object get() { return (CachedValue) instance.get(); }
    
}
