/*
 * Joins a long and a suffix, so concat(5, "ms") gives "5ms".
 */
package com.instabug.library;

public final class Strings {
    public static String concat(long value, String suffix) {
        return value + suffix;
    }
}
