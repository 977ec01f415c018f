/*
 * A generic interface that exposes a value, its Class, an int and a no-argument action.
 */
package com.instabug.library;

public interface g83<Z> {
    Z get();

    Class<Z> c();

    int b();

    void e();
}
