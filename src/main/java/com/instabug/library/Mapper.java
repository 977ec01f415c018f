/*
 * A single-method function interface that maps a T value to a U result.
 */
package com.instabug.library;

public interface Mapper<T, U> {
    U apply(T value);
}
