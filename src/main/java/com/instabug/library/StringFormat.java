/*
 * Joins two strings and two ints in order; size only presizes the buffer and never truncates the
 * result.
 */
package com.instabug.library;

public final class StringFormat {

    public static String concatMixed(int size, String any1, int any2, String any3, int any4) {
        return new StringBuilder(size).append(any1).append(any2).append(any3).append(any4).toString();
    }
}
