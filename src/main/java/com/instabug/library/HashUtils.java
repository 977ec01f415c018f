/*
 * Example: a field hash of 5, a running hash of 2 and a multiplier of 31 give (2+5)*31 = 217; a
 * null field throws.
 */
package com.instabug.library;

/** The hash step data classes share: adds a field's hash to the running hash, then multiplies. */
public final class HashUtils {
    private HashUtils() {
    }

    public static int combine(Object field, int hash, int multiplier) {
        return (hash + field.hashCode()) * multiplier;
    }
}
