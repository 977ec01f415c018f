/*
 * Wraps a single value as a present ma6: a() always reports true, b() returns the value, and
 * equality compares held values.
 */
package com.instabug.library;

/**
 * An optional holding a present value.
 */
public final class cb6<T> extends ma6<T> {
    public final T q;

    public cb6(T q) {
        this.q = q;
    }

    @Override
    public final boolean a() {
        return true;
    }

    @Override
    public final T b() {
        return q;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof cb6) {
            cb6<?> other = (cb6<?>) object;
            return q.equals(other.q);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is the value's hash plus a fixed constant, so equal values hash alike.
        return 0x598df91c + q.hashCode();
    }

    @Override
    public final String toString() {
        return "Optional.of(" + q + ")";
    }
}
