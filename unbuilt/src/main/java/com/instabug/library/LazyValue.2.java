/*
 * Single-method interface that supplies a value of type T.
 */
package com.instabug.library;

public interface LazyValue<T> {
    T getValue();
}
