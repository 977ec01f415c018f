/*
 * Shared supplier whose get delegates to a double-check supplier wrapping one MeasurementFlags2,
 * then casts the result to FlagsService.
 */
package com.instabug.library;

public final class ServiceSupplier implements Provider2 {

    public final Provider2<FlagsService> provider;

    public ServiceSupplier() {
        provider = ObjectUtils.ensureWrapped(new DoubleCheckSupplier<>(new MeasurementFlags2()));
    }

    @Override
    public final Object get() {
        return (FlagsService) provider.get();
    }

    public static final ServiceSupplier INSTANCE = new ServiceSupplier();
}
