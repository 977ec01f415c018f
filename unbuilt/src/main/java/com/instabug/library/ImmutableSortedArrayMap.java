/*
 * Persistent sorted map backed by two parallel arrays, keys in comparator order and values at the
 * same indexes. Lookups scan linearly and match keys by comparator result, not equals. Every
 * change returns a new map built from copied arrays, or this when nothing changes; put keeps order
 * by inserting at lowerBound. Once the map already holds more than 25 keys, adding a new key
 * builds an ImmutableTreeMap instead.
 */
package com.instabug.library;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ImmutableSortedArrayMap<K, V> extends ImmutableMapBase<K, V> {
    public final Comparator<K> comparator;
    /**
     * Sorted ascending by the comparator with no two comparator-equal keys; values[i] belongs to
     * keys[i].
     */
    public final K[] keys;
    public final V[] values;

    public ImmutableSortedArrayMap(Comparator<K> comparator2) {
        K[] kArr = (K[]) new Object[0];
        this.keys = kArr;
        V[] vArr = (V[]) new Object[0];
        this.values = vArr;
        this.comparator = comparator2;
    }

    /**
     * Returns a new array one longer with t at index i; i must be in 0..length. Example: [a, c]
     * with i = 1 and b gives [a, b, c].
     */
    public static <T> T[] insertAt(T[] tArr, int i, T t) {
        int length = tArr.length;
        Object[] objArr = new Object[(length + 1)];
        System.arraycopy(tArr, 0, objArr, 0, i);
        objArr[i] = t;
        System.arraycopy(tArr, i, objArr, i + 1, length - i);
        return (T[]) objArr;
    }

    /**
     * i and i2 advance together, so the result is the index of the first key the comparator calls
     * equal, or -1.
     */
    public final int indexOf(K k) {
        K[] kArr = this.keys;
        int length = kArr.length;
        int i = 0;
        for (int i2 = 0; i2 < length; i2++) {
            if (this.comparator.compare(k, kArr[i2]) == 0) {
                return i;
            }
            i++;
        }
        return -1;
    }

    /**
     * Returns the first index whose key is not less than k, or keys.length when all are smaller.
     * Example: keys [1, 3, 5] with k = 4 gives 2.
     */
    public final int lowerBound(K k) {
        int i = 0;
        while (true) {
            K[] kArr = this.keys;
            if (i >= kArr.length || this.comparator.compare(kArr[i], k) >= 0) {
                return i;
            }
            i++;
        }
    }

    @Override
    public boolean containsKey(K k) {
        if (indexOf(k) != -1) {
            return true;
        }
        return false;
    }

    @Override
    public V get(K k) {
        int indexOf = indexOf(k);
        if (indexOf != -1) {
            return this.values[indexOf];
        }
        return null;
    }

    @Override
    public Comparator<K> getComparator() {
        return this.comparator;
    }

    @Override
    public K getMaxKey() {
        K[] kArr = this.keys;
        if (kArr.length > 0) {
            return kArr[kArr.length - 1];
        }
        return null;
    }

    @Override
    public boolean isEmpty() {
        if (this.keys.length == 0) {
            return true;
        }
        return false;
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        return (Iterator<Map.Entry<K, V>>) (Iterator) new ImmutableSortedMapIterator(this, 0, false);
    }

    @Override
    public K getMinKey() {
        K[] kArr = this.keys;
        if (kArr.length > 0) {
            return kArr[0];
        }
        return null;
    }

    @Override
    public ImmutableMapBase<K, V> put(K k, V v) {
        int indexOf = indexOf(k);
        if (indexOf != -1) {
            K[] kArr = this.keys;
            // Compares by reference: the same key and value objects return this unchanged;
            // otherwise both arrays are copied and one slot is replaced.
            if (kArr[indexOf] != k || this.values[indexOf] != v) {
                K[] kArr2 = (K[]) new Object[kArr.length];
                System.arraycopy(kArr, 0, kArr2, 0, kArr.length);
                // The stored key is replaced too, since a comparator-equal key may be a different
                // object.
                kArr2[indexOf] = k;
                V[] vArr = this.values;
                Object[] objArr = new Object[vArr.length];
                System.arraycopy(vArr, 0, objArr, 0, vArr.length);
                objArr[indexOf] = v;
                return new ImmutableSortedArrayMap<>(this.comparator, kArr2, (V[]) objArr);
            }
            return this;
        } else if (this.keys.length > 25) {
            // Too large for an array map: switch to a tree map.
            HashMap hashMap = new HashMap(this.keys.length + 1);
            int i = 0;
            while (true) {
                K[] kArr3 = this.keys;
                if (i >= kArr3.length) {
                    break;
                }
                hashMap.put(kArr3[i], this.values[i]);
                i++;
            }
            hashMap.put(k, v);
            Comparator<K> comparator2 = this.comparator;
            ArrayList keyList = new ArrayList(hashMap.keySet());
            ImmutableMapBase.Builder.Converter converter = ImmutableMapBase.Builder.IDENTITY_CONVERTER;
            return ImmutableTreeMap.Builder.build(keyList, hashMap, ImmutableMapBase.Builder.IDENTITY_CONVERTER, comparator2);
        } else {
            int lowerBound = lowerBound(k);
            K[] kArr4 = insertAt(this.keys, lowerBound, k);
            V[] vArr2 = insertAt(this.values, lowerBound, v);
            return new ImmutableSortedArrayMap<>(this.comparator, kArr4, vArr2);
        }
    }

    @Override
    public Iterator<Map.Entry<K, V>> iteratorFrom(K k) {
        // Iteration starts at the first key not less than k, which need not be k itself.
        return (Iterator<Map.Entry<K, V>>) (Iterator) new ImmutableSortedMapIterator(this, lowerBound(k), false);
    }

    @Override
    public ImmutableMapBase<K, V> remove(K k) {
        // An absent key returns this. Example: removing index 1 from four entries copies element
        // 0, then the two elements from index 2 onward into index 1.
        int indexOf = indexOf(k);
        if (indexOf == -1) {
            return this;
        }
        K[] kArr = this.keys;
        K[] kArr2 = (K[]) new Object[(kArr.length - 1)];
        System.arraycopy(kArr, 0, kArr2, 0, indexOf);
        int i = indexOf + 1;
        System.arraycopy(kArr, i, kArr2, indexOf, (kArr.length - indexOf) + -1);
        V[] vArr = this.values;
        Object[] objArr = new Object[(vArr.length - 1)];
        System.arraycopy(vArr, 0, objArr, 0, indexOf);
        System.arraycopy(vArr, i, objArr, indexOf, (vArr.length - indexOf) + -1);
        return new ImmutableSortedArrayMap<>(this.comparator, kArr2, (V[]) objArr);
    }

    @Override
    public int size() {
        return this.keys.length;
    }

    /**
     * Uses the given arrays as they are, so they must already be sorted, of equal length, and not
     * changed later.
     */
    public ImmutableSortedArrayMap(Comparator<K> comparator2, K[] kArr, V[] vArr) {
        this.keys = kArr;
        this.values = vArr;
        this.comparator = comparator2;
    }
}
