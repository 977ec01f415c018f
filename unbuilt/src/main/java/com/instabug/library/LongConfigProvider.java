/*
 * Supplies, through one static instance, the long read from the ConfigFlags singleton on every get
 * call.
 */
package com.instabug.library;

public final class LongConfigProvider implements FlagSupplier {
    public static final FlagSupplier instance = new LongConfigProvider();

    @Override
    public final Object get() {
        ConfigKey<Long> key = ConfigKeys.LONG_KEY;

        return ConfigFlags.INSTANCE.get().getLong();
    }
}
