/*
 * Holds an immutable pair of strings, a key and its value.
 */
package com.instabug.library;

/**
 * A key-value pair.
 */
public class KeyValuePair {
    public final String key;
    public final String value;

    public KeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
