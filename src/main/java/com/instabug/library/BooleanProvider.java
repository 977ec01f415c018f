/*
 * Functional interface that yields a boolean on demand, with no arguments and no boxing.
 */
package com.instabug.library;

public interface BooleanProvider {
    boolean getAsBoolean();
}
