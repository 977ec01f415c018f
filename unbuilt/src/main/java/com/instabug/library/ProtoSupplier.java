/*
 * Singleton Provider2 whose get returns the ProtoConfig from a DoubleCheckSupplier over
 * ProtoConfigFactory, wrapped by ObjectUtils.ensureWrapped.
 */
package com.instabug.library;

public final class ProtoSupplier implements Provider2 {
    public static final ProtoSupplier INSTANCE = new ProtoSupplier();
    public final Provider2<ProtoConfig> supplier = ObjectUtils.ensureWrapped(new DoubleCheckSupplier<>(new ProtoConfigFactory()));

    @Override
    public final Object get() {
        // The result is cast to ProtoConfig, then returned as Object to satisfy Provider2.
        return (ProtoConfig) this.supplier.get();
    }
}
