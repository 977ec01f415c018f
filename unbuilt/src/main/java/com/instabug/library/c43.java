/*
 * Generic contract over E where i and t each take an element, and t also takes a jw1.c option.
 */
package com.instabug.library;

public interface c43<E> {
    void i(E e);

    Object p();

    jv3 t(E e, jw1.c option);
}
