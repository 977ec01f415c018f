/*
 * Singleton provider. Its get delegates to a supplier built once in the constructor around one
 * DefaultAvailability and passed through ProviderWrappers.ensureWrapped.
 */
package com.instabug.library;

public final class ProviderHolder implements Provider2 {
    public static final ProviderHolder INSTANCE = new ProviderHolder();
    public final Provider2<Availability2> provider;

    public ProviderHolder() {
        DefaultAvailability availability = new DefaultAvailability();
        InstanceSupplier supplier = new InstanceSupplier<>(availability);
        provider = ProviderWrappers.ensureWrapped(supplier);
    }

    @Override
    public final Object get() {
        return (Availability2) this.provider.get();
    }
}
