/*
 * Caches compiled regex Patterns by expression string in a size-bounded, least-recently-used map,
 * and compiles only on a miss.
 */
package com.instabug.library;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class PatternCache {
    public LruCache<String, Pattern> cache;

    public PatternCache(int maxSize) {
        cache = new LruCache<String, Pattern>(maxSize);
    }

    public Pattern getPattern(String expression) {
        LruCache<String, Pattern> lookupCache = cache;
        Pattern pattern;
        // The map is kept in access order, so even get reorders entries and must be locked just
        // like put.
        synchronized (lookupCache) {
            pattern = lookupCache.map.get(expression);
        }
        if (pattern == null) {
            // An invalid expression throws PatternSyntaxException here, and nothing is stored.
            pattern = Pattern.compile(expression);
            LruCache<String, Pattern> storeCache = cache;
            synchronized (storeCache) {
                storeCache.map.put(expression, pattern);
            }
        }
        return pattern;
    }

    public static class LruCache<K, V> {
        public LinkedHashMap<K, V> map;
        public int maxSize;

        public LruCache(int maxSize) {
            this.maxSize = maxSize;
            this.map = new LinkedHashMap<K, V>(
                    HashCapacity.compute(maxSize, 4, 3, 1), 0.75f, true) {
                @Override
                public boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                    // After each put, the least recently used entry is dropped once size exceeds
                    // maxSize; with maxSize 2, a third distinct expression evicts the one used
                    // longest ago.
                    return size() > LruCache.this.maxSize;
                }
            };
        }
    }
}
