/*
 * Orders KeyedEntry objects by the natural order of their keys; compare simply delegates to
 * compareKeys.
 */
package com.instabug.library;

import java.util.Comparator;

public final class KeyComparators {
    static {
        // Forces KeyedEntry and its comparator to be initialized
        Comparator<KeyedEntry> comparator = KeyedEntry.COMPARATOR;
    }

    public static int compareKeys(KeyedEntry keyedEntry, KeyedEntry keyedEntry2) {
        // The first entry's key must not be null, since compareTo is called on it.
        return keyedEntry.getKey().compareTo(keyedEntry2.getKey());
    }

    public static int compare(KeyedEntry keyedEntry, KeyedEntry keyedEntry2) {
        return compareKeys(keyedEntry, keyedEntry2);
    }
}
