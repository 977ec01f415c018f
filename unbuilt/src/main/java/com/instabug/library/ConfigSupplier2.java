/*
 * Shared singleton whose get() forwards to a provider built once from an InstanceProvider around a
 * single FlagsImpl and passed through ObjectUtils.ensureWrapped.
 */
package com.instabug.library;

public final class ConfigSupplier2 implements Provider2 {
    public static final ConfigSupplier2 INSTANCE = new ConfigSupplier2();

    public final Provider2<Flags> provider = ObjectUtils.ensureWrapped(new InstanceProvider<>(new FlagsImpl()));

    public ConfigSupplier2() {
    }

    @Override
    public final Object get() {
        return this.provider.get();
    }
}
