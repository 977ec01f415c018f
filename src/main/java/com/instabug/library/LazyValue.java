/*
 * Single-method contract for getting a value of type T through get.
 */
package com.instabug.library;

public interface LazyValue<T> {

    T get();
}
