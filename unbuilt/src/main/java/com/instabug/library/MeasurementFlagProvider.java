/*
 * Singleton FlagSupplier whose get() returns the current value of FlagSource's shared instance,
 * boxed as Object.
 */
package com.instabug.library;

public final class MeasurementFlagProvider implements FlagSupplier {

    public static final FlagSupplier INSTANCE = new MeasurementFlagProvider();

    @Override
    public final Object get() {
        FlagDefinition<Long> flag = MeasurementConfig.longFlag;
        return FlagSource.instance.get().currentValue();
    }
}
