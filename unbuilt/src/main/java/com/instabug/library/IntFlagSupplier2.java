/*
 * Supplies a config value as an int through the shared instance.
 */
package com.instabug.library;

public final class IntFlagSupplier2 implements FlagSupplier {
    public static final FlagSupplier instance = new IntFlagSupplier2();

    @Override
    public final Object get() {
        ConfigFlag<Long> flag = ConfigKeys.longFlag;
        // The cast keeps only the low 32 bits of the long, and the value is returned boxed.
        return (int) FlagSource.instance.getConfig().getLongValue();
    }
}
