package com.instabug.library;

/** The data classes' hashCode step for a non-null String field: (hash + field's hash) * multiplier. */
public final class StringHashing {
    private StringHashing() {
    }

    public static int mix(String value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }
}
