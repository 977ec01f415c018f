package com.instabug.library;

/**
 * Flow that also exposes its current value synchronously.
 */
public interface ValueHolder<T> extends Flow2 {
    T getValue();
}
