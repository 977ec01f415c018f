/*
 * Exposes one shared Provider of ConfigObject. Its get delegates to a ConfigFactory wrapped in
 * DoubleCheckSupplier and passed through ObjectUtils.ensureWrapped, built once when INSTANCE is
 * created.
 */
package com.instabug.library;

import javax.inject.Provider;

public final class ConfigHolderSupplier implements Provider<ConfigObject> {

    public static final ConfigHolderSupplier INSTANCE = new ConfigHolderSupplier();

    public final Provider<ConfigObject> provider;

    public ConfigHolderSupplier() {
        provider = ObjectUtils.ensureWrapped(
                new DoubleCheckSupplier<>(
                        new ConfigFactory()
                )
        );
    }

    @Override
    public final ConfigObject get() {
        return provider.get();
    }
}
