/*
 * FlagSupplier whose shared instance reads the current value from FlagHolder's supplier on every
 * get call, with no caching here.
 */
package com.instabug.library;

public final class SingletonProvider implements FlagSupplier {
    public static final FlagSupplier instance = new SingletonProvider();

    @Override
    public final Object get() {
        ConfigKey<Long> key = ConfigKeys.FLAG;
        return FlagHolder.INSTANCE.supplier.get().currentValue();
    }
}
