/*
 * Holds one int constant, DEFAULT_FLAGS, set to 0.
 */
package com.instabug.library;

public final class DefaultFlags {
    public static final int DEFAULT_FLAGS = 0;
}
