/*
 * Holds two shared sentinel keys. The constructor accepts only the EMPTY_KEY instance itself and
 * throws AssertionError for any other key, even an equal one.
 */
package com.instabug.library;

public class ij1 {
    public static final gw3 EMPTY_KEY = new gw3("", Long.MIN_VALUE);
    public static final fu1 MIN_KEY = new fu1(Long.MIN_VALUE, 1);

    public ij1(gw3 key) {
        if (key != EMPTY_KEY) {
            throw new AssertionError("nope");
        }
    }
}
