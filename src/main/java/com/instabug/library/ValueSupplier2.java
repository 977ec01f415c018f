/*
 * Generic supplier interface: each call to get produces a value of type T.
 */
package com.instabug.library;

public interface ValueSupplier2<T> {

    T get();
}
