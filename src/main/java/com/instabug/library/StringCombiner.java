/*
 * Declares one operation that merges two strings into one.
 */
package com.instabug.library;

public interface StringCombiner {
    String combine(String first, String second);
}
