/*
 * Process-wide registry of in-memory caches.
 */
package com.instabug.library.internal.storage.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The SDK's in-memory caches by name; those kept per user are emptied when another user is identified. */
public class CacheManager {
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    static final CacheManager instance = new CacheManager();
    final Map<String, Map<?, ?>> userCaches = new ConcurrentHashMap<>();

    public static CacheManager getInstance() {
        return instance;
    }

    public void invalidateAllCachesForIdentifyingUsers() {
        // Empties each cache's entries but keeps the caches registered under their names.
        for (Map<?, ?> cache : userCaches.values()) cache.clear();
    }
}
