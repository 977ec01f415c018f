/*
 * Keeps lists of values grouped by key in a circular doubly linked list whose sentinel head marks
 * both ends, with keyToEntry mapping each key to its node. get moves a key's node to the front and
 * pops its newest value. put appends unseen keys at the back, and removeLeast drains from the
 * back, so keys fetched through get are reclaimed last. When a key already has a node, the key
 * object passed in is released and the stored one is kept.
 */
package com.instabug.library;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupedLinkedMap<K extends CacheKey, V> {
    public final LinkedEntry<K, V> head = new LinkedEntry<>(null);
    public final Map<K, LinkedEntry<K, V>> keyToEntry = new HashMap<>();

    /**
     * A node points to itself when built, so the unlink steps in get and put do no harm on a new
     * node; the head sentinel has a null key.
     */
    public static class LinkedEntry<K, V> {
        public final K key;
        public LinkedEntry<K, V> next;
        public LinkedEntry<K, V> prev;
        public List<V> values;

        public LinkedEntry() {
            this(null);
        }

        /**
         * Takes the most recently added value, so values under one key come back last in, first
         * out; returns null when the list is absent or empty.
         */
        public V pollValue() {
            List<V> list = this.values;
            int size = list != null ? list.size() : 0;
            if (size > 0) {
                return this.values.remove(size - 1);
            }
            return null;
        }

        public LinkedEntry(K key) {
            this.prev = this;
            this.next = this;
            this.key = key;
        }
    }

    // Moves the entry for the key to the front of the list and takes one value from it
    public V get(K key) {
        LinkedEntry<K, V> linkedEntry = this.keyToEntry.get(key);
        if (linkedEntry == null) {
            linkedEntry = new LinkedEntry<>(key);
            this.keyToEntry.put(key, linkedEntry);
        } else {
            key.release();
        }
        // Unlinks the node, then splices it between head and the old first node. A node just
        // created here is moved too, though it holds no values, so get returns null and leaves an
        // empty entry at the front.
        LinkedEntry<K, V> linkedEntry2 = linkedEntry.prev;
        linkedEntry2.next = linkedEntry.next;
        linkedEntry.next.prev = linkedEntry2;
        LinkedEntry<K, V> linkedEntry3 = this.head;
        linkedEntry.prev = linkedEntry3;
        LinkedEntry<K, V> linkedEntry4 = linkedEntry3.next;
        linkedEntry.next = linkedEntry4;
        linkedEntry4.prev = linkedEntry;
        linkedEntry.prev.next = linkedEntry;
        return (V) linkedEntry.pollValue();
    }

    // New entries are appended at the back of the list
    public void put(K key, V value) {
        LinkedEntry<K, V> linkedEntry = this.keyToEntry.get(key);
        if (linkedEntry == null) {
            LinkedEntry<K, V> linkedEntry2 = new LinkedEntry<>(key);
            LinkedEntry<K, V> linkedEntry3 = linkedEntry2.prev;
            linkedEntry3.next = linkedEntry2.next;
            linkedEntry2.next.prev = linkedEntry3;
            LinkedEntry<K, V> linkedEntry4 = this.head;
            linkedEntry2.prev = linkedEntry4.prev;
            linkedEntry2.next = linkedEntry4;
            linkedEntry4.prev = linkedEntry2;
            linkedEntry2.prev.next = linkedEntry2;
            this.keyToEntry.put(key, linkedEntry2);
            linkedEntry = linkedEntry2;
        } else {
            key.release();
        }
        // The list is created lazily, so an entry made only by get keeps values null.
        if (linkedEntry.values == null) {
            linkedEntry.values = new ArrayList<>();
        }
        linkedEntry.values.add(value);
    }

    // Walks from the back, dropping entries that have no values left
    public V removeLeast() {
        for (LinkedEntry<K, V> linkedEntry = this.head.prev; !linkedEntry.equals(this.head); linkedEntry = linkedEntry.prev) {
            V pollValue = linkedEntry.pollValue();
            if (pollValue != null) {
                return pollValue;
            }
            // An empty entry is unlinked, dropped from the map and has its stored key released.
            // The walk then goes on to the previous node, so null comes back only when no entry
            // holds a value.
            LinkedEntry<K, V> linkedEntry2 = linkedEntry.prev;
            linkedEntry2.next = linkedEntry.next;
            linkedEntry.next.prev = linkedEntry2;
            this.keyToEntry.remove(linkedEntry.key);
            ((CacheKey) linkedEntry.key).release();
        }
        return null;
    }

    @Override
    public String toString() {
        StringBuilder sb2 = new StringBuilder("GroupedLinkedMap( ");
        boolean z3 = false;
        for (LinkedEntry<K, V> linkedEntry = this.head.next; !linkedEntry.equals(this.head); linkedEntry = linkedEntry.next) {
            z3 = true;
            sb2.append('{');
            sb2.append(linkedEntry.key);
            sb2.append(':');
            List<V> list = linkedEntry.values;
            sb2.append(list != null ? list.size() : 0);
            sb2.append("}, ");
        }
        // Strips the comma and space after the last entry, giving for example GroupedLinkedMap(
        // {a:2}, {b:0} ).
        if (z3) {
            sb2.delete(sb2.length() - 2, sb2.length());
        }
        sb2.append(" )");
        return sb2.toString();
    }
}
