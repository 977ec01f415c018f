/*
 * Generic single-method contract that hands back a value of type T on demand, without arguments.
 */
package com.instabug.library;

public interface ValueSupplier<T> {
    T get();
}
