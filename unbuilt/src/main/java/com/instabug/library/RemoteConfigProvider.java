/*
 * Shared supplier whose get returns the current value from the supplier held by FlagsHolder.
 */
package com.instabug.library;

public final class RemoteConfigProvider implements FlagSupplier {
    public static final FlagSupplier INSTANCE = new RemoteConfigProvider();

    @Override
    public final Object get() {
        Flag<Long> flag = Flags.valueFlag;
        return FlagsHolder.INSTANCE.supplier.get().currentValue();
    }
}
