/*
 * Has a single method, so Kotlin callers can pass a lambda for it.
 */
package com.instabug.library;

/**
 * Receives a view's width once it is laid out (OneShotWidthListener's sink).
 */
public interface WidthCallback {
    void invoke(int width);
}
