/*
 * Shared singleton whose get reads the value from FlagsFactory.instance anew on every call and
 * returns it as Object.
 */
package com.instabug.library;

public final class FlagSupplier3 implements FlagSupplier {
    public static final FlagSupplier INSTANCE = new FlagSupplier3();

    @Override
    public final Object get() {
        ConfigFlag<Long> flag = ConfigKeys.valueKey;
        return FlagsFactory.instance.get().value();
    }
}
