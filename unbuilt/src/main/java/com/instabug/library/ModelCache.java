/*
 * Keeps an LRU cache keyed by a model together with a width and height, and recycles key objects
 * through one shared pool. Key.obtain reuses a pooled key or makes a new one and fills its fields;
 * when the cache evicts an entry, it passes the key to release, which puts it back in the pool, so
 * a key must not be used after eviction.
 */
package com.instabug.library;

import java.util.ArrayDeque;
import java.util.Queue;

public class ModelCache<A, B> {

    public final LruCache<Key<A>, B> cache;

    public ModelCache(long size) {

        cache = new LruCache(size) {
            @Override
            public void onItemEvicted(Object key, Object item) {
                ((Key) key).release();
            }
        };
    }

    public static final class Key<A> {

        public static final Queue<Key<?>> POOL;
        public int width, height;
        public A model;

        static {
            char[] hexChars = Util.HEX_CHARS;
            // The pool starts empty and grows as evicted keys are released.
            POOL = new ArrayDeque<>(0);
        }

        public static <A> Key<A> obtain(A model, int width, int height) {
            Key<A> key;
            // Only the poll is locked; the fields are filled afterwards because a polled key has
            // left the pool and belongs to this caller alone.
            synchronized (POOL) {
                key = (Key<A>) POOL.poll();
            }
            if (key == null) {
                key = new Key<>();
            }
            key.model = model;
            key.width = width;
            key.height = height;

            return key;
        }

        public void release() {
            Queue<Key<?>> pol2 = POOL;
            Queue it = pol2;

            synchronized (it) {
                it.offer(this);
            }
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof Key)) {
                return false;
            } else {
                Key key = (Key)other;
                // Equality needs a non-null model on this key, and all three fields must match.
                return this.width == key.width && this.height == key.height && this.model.equals(key.model);
            }
        }

        @Override
        public int hashCode() {
            // For example height 2, width 3 and a model hash of 5 give (2*31+3)*31+5 = 2020.
            int result = (this.height * 31 + this.width) * 31 + this.model.hashCode();
            return result;
        }
    }
}
