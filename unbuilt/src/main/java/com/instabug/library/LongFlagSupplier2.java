/*
 * Stateless supplier that returns the current long value from the shared ConfigFlags instance on
 * every get.
 */
package com.instabug.library;

public final class LongFlagSupplier2 implements FlagSupplier {

    public static final FlagSupplier INSTANCE = new LongFlagSupplier2();

    @Override
    public final Object get() {
        ConfigKey<Long> key = ConfigKeys.LONG_VALUE;
        return ConfigFlags.INSTANCE.get().getLongValue();
    }

}
