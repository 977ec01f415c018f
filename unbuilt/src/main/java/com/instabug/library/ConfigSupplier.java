/*
 * Singleton supplier of a ConfigValue. A new factory is wrapped and passed through
 * SupplierUtils.memoize, and get returns whatever that delegate supplies, cast to ConfigValue.
 */
package com.instabug.library;

public final class ConfigSupplier implements LazySupplier {
    public static final ConfigSupplier INSTANCE = new ConfigSupplier();
    public final LazySupplier<ConfigValue> delegate;

    public ConfigSupplier() {
        ConfigValueFactory factory = new ConfigValueFactory();
        WrappedSupplier supplier = new WrappedSupplier<>(factory);
        this.delegate = SupplierUtils.memoize(supplier);
    }

    @Override
    public final Object get() {
        return (ConfigValue) this.delegate.get();
    }
}
