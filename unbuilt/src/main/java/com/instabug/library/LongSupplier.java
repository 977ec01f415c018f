/*
 * Shared supplier whose get returns getLongValue() from the current ConfigFlags instance.
 */
package com.instabug.library;

public final class LongSupplier implements FlagSupplier {

    public static final FlagSupplier INSTANCE = new LongSupplier();

    @Override
    public final Object get() {
        ConfigKey<Long> configKey = ConfigKeys.LONG_FLAG;
        return ConfigFlags.INSTANCE.get().getLongValue();
    }
}
