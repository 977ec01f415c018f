/*
 * join appends both parts to the given builder, which changes it, and returns the builder's whole
 * content; null parts are appended as "null".
 */
package com.instabug.library;

/** Ends a string built in a StringBuilder with two more parts. */
public final class StringJoinUtil {
    private StringJoinUtil() {
    }

    public static String join(StringBuilder builder, Object first, Object second) {
        return builder.append(first).append(second).toString();
    }
}
