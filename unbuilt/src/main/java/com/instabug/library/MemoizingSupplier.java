/*
 * Wraps a Provider2 so that its get runs at most once, then returns the cached result on every
 * later call, null results included. Double-checked locking on the volatile initialized flag stops
 * concurrent first calls from invoking the delegate twice. The delegate reference is then cleared.
 * toString reports the delegate before the first call and the cached value after it.
 */
package com.instabug.library;

import java.util.Objects;

public final class MemoizingSupplier<T> implements Provider2<T> {
    public volatile boolean initialized;
    public T value;
    public volatile Provider2<T> delegate;

    public MemoizingSupplier(Provider2<T> provider2) {
        Objects.requireNonNull(provider2);
        this.delegate = provider2;
    }

    @Override
    public final String toString() {
        Object described = this.delegate;
        // A null delegate means the value has already been computed.
        if (described == null) {
            String valueText = String.valueOf(this.value);
            int length = valueText.length();
            // Capacity is the value text plus 25, the length of the two literals: 24 + 1.
            described = StringBuilderAppender.appendAll(new StringBuilder(length + 25), "<supplier that returned ", valueText, ">");
        }
        String describedText = String.valueOf(described);
        int length = describedText.length();
        // Capacity is the described text plus 19, the length of the two literals: 18 + 1.
        return StringBuilderAppender.appendAll(new StringBuilder(length + 19), "Suppliers.memoize(", describedText, ")");
    }

    @Override
    public final T get() {
        if (!this.initialized) {
            synchronized (this) {
                if (!this.initialized) {
                    T t = this.delegate.get();
                    this.value = t;
                    // value is written before the volatile flag, so a thread that sees initialized
                    // as true also sees the value.
                    this.initialized = true;
                    // Clearing the delegate releases it once the value is cached.
                    this.delegate = null;
                    return t;
                }
            }
        }
        return this.value;
    }
}
