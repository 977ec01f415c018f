/*
 * Declares a single conversion that builds a value of type T from a ValueSource.
 */
package com.instabug.library;

public interface Converter<T> {
    T convert(ValueSource source);
}
