/*
 * Single-method callback that returns a boolean and may throw any exception.
 */
package com.instabug.library;

public interface ThrowingCheck {
    boolean check() throws Exception;
}
