/*
 * Exposes one shared ConfigValues supplier, built from a ConfigSource, wrapped in
 * DoubleCheckSupplier and then in ObjectUtils.ensureWrapped; get delegates to it.
 */
package com.instabug.library;

public final class ConfigSupplier3 implements Provider2<ConfigValues> {

    public final Provider2<ConfigValues> supplier;
    public static final ConfigSupplier3 instance;

    static {
        instance = new ConfigSupplier3();
    }

    public ConfigSupplier3() {
        ConfigSource source = new ConfigSource();
        DoubleCheckSupplier<ConfigValues> doubleCheck = new DoubleCheckSupplier<>(source);
        this.supplier = ObjectUtils.ensureWrapped(doubleCheck);
    }

    @Override
    public final ConfigValues get() {
        return supplier.get();
    }

    /**
     * Calls getFlag on the shared values and returns true whenever that call completes.
     */
    public static boolean checkFlag() {
        instance.get().getFlag();
        return true;
    }
}
