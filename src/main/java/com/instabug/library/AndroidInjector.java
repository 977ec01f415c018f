package com.instabug.library;

/**
 * An injector for instances of {@code T}.
 *
 * @param <T> instances of this type can be injected
 */
public interface AndroidInjector<T> {
    void accept(T instance);

    /**
     * Factory for AndroidInjector instances.
     *
     * @param <T> instances of this type can be injected
     */
    interface AndroidInjectorFactory<T> {
        AndroidInjector<T> create(T instance);
    }
}
