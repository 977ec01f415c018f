/*
 * Supplies values by forwarding get() to the public delegate field, and throws
 * IllegalStateException while no delegate has been set.
 */
package com.instabug.library;

public final class DelegatingSupplier<T> implements ValueSupplier<T> {
    public ValueSupplier<T> delegate;

    @Override
    public final T get() {
        ValueSupplier<T> delegate = this.delegate;
        if (delegate == null) {
            throw new IllegalStateException();
        }
        return delegate.get();
    }
}
