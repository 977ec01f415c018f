/*
 * Holds two strings, set once in the constructor and never reassigned.
 */
package com.instabug.library;

public class StringPair {
    public final String first;
    public final String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
