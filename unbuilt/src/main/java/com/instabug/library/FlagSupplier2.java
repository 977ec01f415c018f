package com.instabug.library;

/**
 * Supplier that returns the current value of the long flag.
 */
public final class FlagSupplier2 implements FlagSupplier {

    public static final FlagSupplier INSTANCE = new FlagSupplier2();

    @Override
    public final Object get() {
        // Reading the flag makes sure the registry is loaded before the value is fetched
        Flag<Long> flag = FlagRegistry.longFlag;
        return FlagValueSupplier.INSTANCE.get().getValue();
    }
}
