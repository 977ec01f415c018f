/*
 * A shared supplier whose get returns the value held by the flags of FlagValues.instance's
 * supplier.
 */
package com.instabug.library;

public final class FlagValueSupplier implements FlagSupplier {
    public static final FlagSupplier instance = new FlagValueSupplier();

    @Override
    public final Object get() {
        FlagDefinition<Long> definition = FlagDefinitions.longFlag;
        return FlagValues.instance.supplier.getFlags().getValue();
    }

}
