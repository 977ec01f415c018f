/*
 * Provides one shared instance, INSTANCE, whose get returns a SuppliedValue from a
 * SuppliedValueFactory that is wrapped by DoubleCheckSupplier and then by
 * ObjectUtils.ensureWrapped.
 */
package com.instabug.library;

public final class SingletonSupplier implements Provider2 {
    public static final SingletonSupplier INSTANCE = new SingletonSupplier();
    public final Provider2<SuppliedValue> provider;

    public SingletonSupplier() {
        SuppliedValueFactory valueFactory = new SuppliedValueFactory();
        DoubleCheckSupplier factory = new DoubleCheckSupplier<>(valueFactory);
        this.provider = ObjectUtils.ensureWrapped(factory);
    }

    @Override
    public final Object get() {
        // The cast throws ClassCastException if the wrapped provider yields anything other than a
        // SuppliedValue.
        return (SuppliedValue) this.provider.get();
    }
}
