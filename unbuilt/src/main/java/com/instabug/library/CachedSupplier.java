/*
 * Shared provider whose get delegates to one Provider2 built at construction from a
 * DefaultValueFactory wrapped in DoubleCheckSupplier.
 */
package com.instabug.library;

public final class CachedSupplier implements Provider2 {

    public static final CachedSupplier INSTANCE = new CachedSupplier();
    public final Provider2<FeatureFlag2> provider;

    public CachedSupplier() {
        DefaultValueFactory factory = new DefaultValueFactory();
        // Built once per instance, so every get on INSTANCE goes through the same provider.
        provider = ObjectUtils.ensureWrapped(new DoubleCheckSupplier<>(factory));
    }

    @Override
    public final Object get() {
        return this.provider.get();
    }
}
