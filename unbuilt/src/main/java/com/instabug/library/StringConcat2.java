/*
 * Returns a StringBuilder of prefix, value and suffix for further appending.
 */
package com.instabug.library;

public final class StringConcat2 {
    public static StringBuilder concat(String prefix, Value value, String suffix) {
        return (new StringBuilder()).append(prefix).append(value).append(suffix);
    }
}
