/*
 * A one-call forwarder: mix passes its value, hash and multiplier unchanged to HashUtils.combine
 * and returns the result.
 */
package com.instabug.library;

/** The data classes' hashCode step for a non-null String field, under the name the report rows call: {@link HashUtils#combine}. */
public final class StringHashing {
    private StringHashing() {
    }

    public static int mix(String value, int hash, int multiplier) {
        return HashUtils.combine(value, hash, multiplier);
    }
}
