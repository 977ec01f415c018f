package com.instabug.library;

/**
 * Holder that always returns the same value it was built with.
 */
public final class vk1<T> implements n03, tr1<T> {
    public final T a;

    @Override
    public T get() {
        return this.a;
    }

    public vk1(T value) {
        this.a = value;
    }
}
