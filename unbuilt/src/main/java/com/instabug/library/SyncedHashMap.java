/*
 * Indexed map that caches its hash code, with 0 meaning not yet computed. Every overridden mutator
 * resets the cache before changing data, so the next hashCode recomputes it. A map whose real hash
 * is 0 is recomputed on each call.
 */
package com.instabug.library;

public final class SyncedHashMap<K, V> extends IndexedMap<K, V> {
    public int cachedHash;

    @Override
    public void clear() {
        cachedHash = 0;
        super.clear();
    }

    @Override
    public int hashCode() {
        if (cachedHash == 0) {
            cachedHash = super.hashCode();
        }
        return cachedHash;
    }

    @Override
    public void putAll(SimpleIndexedMap<? extends K, ? extends V> map) {
        cachedHash = 0;
        super.putAll(map);
    }

    @Override
    public V removeAt(int index) {
        cachedHash = 0;
        return super.removeAt(index);
    }

    @Override
    public V put(K key, V value) {
        cachedHash = 0;
        return super.put(key, value);
    }

    @Override
    public V setValueAt(int index, V value) {
        cachedHash = 0;
        // keys and values are stored interleaved; a value follows its key
        int valueIndex = (index << 1) + 1;
        Object[] keysAndValues = this.keysAndValues;
        Object oldValue = keysAndValues[valueIndex];
        // The write goes straight into the backing array without calling super, so only the cache
        // reset above marks the change. For index 2, the value sits in slot 5.
        keysAndValues[valueIndex] = value;
        return (V) oldValue;
    }
}
