/*
 * A single shared supplier whose get reads a long from FlagValueProvider.instance and returns it
 * boxed as a Long.
 */
package com.instabug.library;

public final class FeatureFlagSupplier implements FlagSupplier {
    public static final FlagSupplier instance = new FeatureFlagSupplier();

    @Override // com.instabug.library.FlagSupplier
    public final Object get() {
        Flag<Long> flag = FlagRegistry.longFlag;
        return Long.valueOf(FlagValueProvider.instance.get().getLongValue());
    }
}
