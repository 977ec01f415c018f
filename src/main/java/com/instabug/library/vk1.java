/*
 * Holds one final value and returns it from get, so it serves as both a Dagger Factory and a Lazy.
 */
package com.instabug.library;

import dagger.Lazy;
import dagger.internal.Factory;

public final class vk1<T> implements Factory, Lazy<T> {
    public final T a;

    @Override
    public T get() {
        return this.a;
    }

    public vk1(T value) {
        this.a = value;
    }
}
