/*
 * A static concurrent map from long id to entry; find returns null when the id is absent.
 */
package com.instabug.library;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Entries kept in memory by their id. */
public final class EntryCache {
    static final Map<Long, Object> entries = new ConcurrentHashMap<>();

    private EntryCache() {
    }

    public static Object find(long key) {
        return entries.get(key);
    }
}
