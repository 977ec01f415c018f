/*
 * Singleton FlagSupplier whose get returns the long value of ConfigFlags.INSTANCE's flag, boxed as
 * an Object.
 */
package com.instabug.library;

public final class ConfigValueSupplier implements FlagSupplier {

    public static final FlagSupplier INSTANCE = new ConfigValueSupplier();

    @Override
    public final Object get() {
        FlagDefinition<Long> definition = FlagDefinitions.longFlag;
        return ConfigFlags.INSTANCE.getFlag().getLongValue();
    }
}
