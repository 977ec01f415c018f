/*
 * Adapts an index-addressed map store to the java.util views: key set, entry set and values
 * collection. Subclasses supply storage through the abstract hooks, with valueAt column 0 for keys
 * and column 1 for values, and every view reads and writes through those hooks, so the views track
 * the backing data. The iterators walk indices from 0 upward and step back after each removeAt, so
 * they rely on removeAt shifting later entries down by one. The entry iterator returns itself as
 * the entry, so an entry reads whatever index the iterator is on now.
 */
package com.instabug.library;

import java.util.Objects;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

public abstract class MapContainer<K, V> {

  /**
   * Iterates one column by index. The size is captured when the iterator is built and changes only
   * through this iterator's own remove.
   */
  public final class ColumnIterator<T> implements Iterator<T> {
    public final int column;
    public int cursor;
    public boolean canRemove = false;
    public int size;

    public ColumnIterator(int column) {
      this.column = column;
      size = MapContainer.this.size2();
    }

    public boolean hasNext() {
      return cursor < size;
    }

    public T next() {
      if (hasNext()) {
        @SuppressWarnings("unchecked")
        T obj = (T) valueAt(cursor, column);
        cursor++;
        // Permits one remove per next; a second remove before the next call to next throws
        // IllegalStateException.
        canRemove = true;
        return obj;
      }
      throw new NoSuchElementException();
    }

    public void remove() {
      if (canRemove) {
        // Moves the cursor back to the element just returned, so after the removal shifts the rest
        // down, the next call reads the element that followed it. Example: size 3, after next at
        // index 0 the cursor is 1; remove sets the cursor to 0 and size to 2, and the old index 1
        // is then read at index 0.
        int x = --cursor;
        size--;
        canRemove = false;
        MapContainer.this.removeAt(x);
      } else {
        throw new IllegalStateException();
      }
    }

  }

  public final class EntryIterator implements Iterator<Map.Entry<K, V>>, Map.Entry<K, V> {

    /**
     * index starts at -1 so the first next lands on 0. lastIndex is fixed at size minus one when
     * the iterator is built: a size of 4 gives 3.
     */
    public int index = -1;
    public int lastIndex = size2() - 1;
    /**
     * True only between next and remove; every entry method throws while it is false.
     */
    public boolean valid = false;

    public boolean equals(final Object o) {
      if (!valid) {
        throw new IllegalStateException(
            "This container does not support retaining Map.Entry objects");
      }
      if (!(o instanceof Map.Entry)) {
        return false;
      }
      Map.Entry e = (Map.Entry) o;
      // Objects.equals lets null keys and values compare equal to null.
      return Objects.equals(e.getKey(), valueAt(index, 0)) &&
          Objects.equals(e.getValue(), valueAt(index, 1));
    }

    @Override
    public K getKey() {
      if (!valid) {
        throw new IllegalStateException(
            "This container does not support retaining Map.Entry objects");
      }
      return (K) valueAt(index, 0);
    }

    @Override
    public V getValue() {
      if (!valid) {
        throw new IllegalStateException(
            "This container does not support retaining Map.Entry objects");
      }
      return (V) valueAt(index, 1);
    }

    @Override
    public boolean hasNext() {
      return index < lastIndex;
    }

    public int hashCode() {
      if (!valid) {
        throw new IllegalStateException(
            "This container does not support retaining Map.Entry objects");
      }
      // Follows the Map.Entry hash rule: key hash XOR value hash, with null counting as 0.
      Object key = valueAt(index, 0);
      Object value = valueAt(index, 1);
      int kf, kv;
      kf = key == null ? 0 : key.hashCode();
      kv = value == null ? 0 : value.hashCode();
      return kf ^ kv;
    }

    @Override
    public Map.Entry<K, V> next() {
      if (hasNext()) {
        index++;
        valid = true;
        return this;
      }
      throw new NoSuchElementException();
    }

    @Override
    public void remove() {
      if (!valid) {
        throw new IllegalStateException();
      }
      // Later entries shift down after removal, so index and lastIndex both drop by one and the
      // next call to next lands on the entry that followed.
      removeAt(index);
      index--;
      lastIndex--;
      valid = false;
    }

    @Override
    public V setValue(final V object) {
      if (!valid) {
        throw new IllegalStateException(
            "This container does not support retaining Map.Entry objects");
      }
      // Writes through to the backing store at the current index and returns what setValueAt
      // returns.
      return setValueAt(index, object);

    }

    public String toString() {
      return getKey() + "=" + getValue();
    }

  }

  /**
   * Key view over column 0. add and addAll throw; clear, remove and the bulk removals act on the
   * backing data.
   */
  public final class KeySet implements Set<K> {

    public boolean add(K object) {
      throw new UnsupportedOperationException();
    }

    public boolean addAll(Collection<? extends K> collection) {
      throw new UnsupportedOperationException();
    }

    public void clear() {
      clear2();
    }

    public boolean contains(Object object) {
      return indexOfKey(object) >= 0;
    }

    public boolean containsAll(Collection<?> collection) {
      // Membership is checked through the Map from getMap rather than through indexOfKey.
      Map<K, V> self = getMap();
      for (Object o : collection) {
        if (!self.containsKey(o)) {
          return false;
        }
      }
      return true;
    }

    public boolean equals(Object object) {
      return setEquals(this, object);
    }

    /**
     * Sum of the key hashes, with null as 0, as the Set contract requires.
     */
    public int hashCode() {
      int result = 0;
      for (int i = size2() - 1; i >= 0; i--) {
        K obj = (K) valueAt(i, 0);
        result += obj == null ? 0 : obj.hashCode();
      }
      return result;
    }

    public boolean isEmpty() {
      return size2() == 0;
    }

    @Override
    public Iterator<K> iterator() {
      return new ColumnIterator<>(0);
    }

    public boolean remove(Object object) {
      int x = indexOfKey(object);
      if (x >= 0) {
        removeAt(x);
        return true;
      }
      return false;
    }

    /**
     * Reports a change by comparing the map size before and after, so keys that are absent or
     * repeated in the collection leave the result unaffected.
     */
    public boolean removeAll(Collection<?> collection) {
      Map<K, V> map = getMap();
      int n = map.size();
      for (Object o : collection) {
        map.remove(o);
      }
      return n != map.size();
    }

    public boolean retainAll(Collection<?> collection) {
      return retainKeys(getMap(), collection);
    }

    public int size() {
      return size2();
    }

    public Object[] toArray() {
      return toObjectArray(0);
    }

    @Override
    public <T> T[] toArray(T[] array) {
      return toTypedArray(array, 0);
    }

  }

  /**
   * Entry view. add, remove, the bulk removals and toArray throw, but addAll writes each entry
   * with put.
   */
  public final class EntrySet implements Set<Map.Entry<K, V>> {
    public boolean add(Map.Entry<K, V> object) {
      throw new UnsupportedOperationException();
    }

    public boolean addAll(Collection<? extends Map.Entry<K, V>> collection) {
      int oldSize = size2();
      for (Map.Entry<K, V> entry : collection) {
        put(entry.getKey(), entry.getValue());
      }
      // True only when the size grew: an addAll that only replaces values of existing keys returns
      // false.
      return oldSize != size2();
    }

    public void clear() {
      clear2();
    }

    @SuppressWarnings("unchecked")
    public boolean contains(Object object) {
      // Finds the entry's key, then compares the stored value with Objects.equals. Anything that
      // is not a Map.Entry, or whose key is absent, gives false.
      if (object instanceof Map.Entry) {
        Map.Entry<K, V> entry = (Map.Entry<K, V>) object;
        int index = indexOfKey(entry.getKey());
        if (index >= 0) {
          V foundVal = (V) valueAt(index, 1);
          V val = entry.getValue();
          return Objects.equals(foundVal, val);
        }
      }
      return false;
    }

    public boolean containsAll(Collection<?> collection) {
      for (Object obj : collection) {
        if (!contains(obj)) {
          return false;
        }
      }
      return true;
    }

    public boolean equals(Object object) {
      return setEquals(this, object);
    }

    /**
     * Sums key hash XOR value hash over all entries, the Set hash of its Map.Entry elements.
     */
    public int hashCode() {
      int result = 0;
      for (int i = size2() - 1; i >= 0; i--) {
        K key = (K) valueAt(i, 0);
        V val = (V) valueAt(i, 1);
        int kf, kv;
        kf = key == null ? 0 : key.hashCode();
        kv = val == null ? 0 : val.hashCode();
        result += kf ^ kv;
      }
      return result;
    }

    public boolean isEmpty() {
      return size2() == 0;
    }

    public Iterator<Map.Entry<K, V>> iterator() {
      return new EntryIterator();
    }

    public boolean remove(Object object) {
      throw new UnsupportedOperationException();
    }

    public boolean removeAll(Collection<?> collection) {
      throw new UnsupportedOperationException();
    }

    public boolean retainAll(Collection<?> collection) {
      throw new UnsupportedOperationException();
    }

    public int size() {
      return size2();
    }

    public Object[] toArray() {
      throw new UnsupportedOperationException();
    }

    public <T> T[] toArray(T[] array) {
      throw new UnsupportedOperationException();
    }

  }

  /**
   * Values view over column 1. add and addAll throw; removals act on the backing data.
   */
  public final class Values implements Collection<V> {
    public boolean add(V object) {
      throw new UnsupportedOperationException();
    }

    public boolean addAll(Collection<? extends V> collection) {
      throw new UnsupportedOperationException();
    }

    public void clear() {
      clear2();
    }

    public boolean contains(Object object) {
      return indexOfValue(object) >= 0;
    }

    public boolean containsAll(Collection<?> collection) {
      for (Object aCollection : collection) {
        if (!contains(aCollection)) {
          return false;
        }
      }
      return true;
    }

    public boolean isEmpty() {
      return size2() == 0;
    }

    public Iterator<V> iterator() {
      return new ColumnIterator<>(1);
    }

    public boolean remove(Object object) {
      // Removes only the single entry at the index that indexOfValue returns.
      int index = indexOfValue(object);
      if (index >= 0) {
        removeAt(index);
        return true;
      }
      return false;
    }

    public boolean removeAll(Collection<?> collection) {
      boolean result = false;
      int dataSize = size2();
      for (int i = 0; i < dataSize; i++) {
        if (collection.contains(valueAt(i, 1))) {
          // After removeAt shifts the rest down, i steps back and dataSize shrinks, so the element
          // moved into slot i is checked next. Example: values [a, b, b], removing b: at i=1 one b
          // goes, i returns to 1, the second b goes, and the loop ends with size 1.
          removeAt(i);
          i--;
          dataSize--;
          result = true;
        }
      }
      return result;
    }

    public boolean retainAll(Collection<?> collection) {
      boolean result = false;
      int dataSize = size2();
      for (int i = 0; i < dataSize; i++) {
        if (!collection.contains(valueAt(i, 1))) {
          // Same step-back as removeAll, so adjacent entries that must go are all removed.
          removeAt(i);
          i--;
          dataSize--;
          result = true;
        }
      }
      return result;
    }

    public int size() {
      return size2();
    }

    public Object[] toArray() {
      return toObjectArray(1);
    }

    public <T> T[] toArray(T[] array) {
      return toTypedArray(array, 1);
    }

  }

  /**
   * Equal when obj is the same object, or a Set of equal size that s1 fully contains. A
   * NullPointerException or ClassCastException thrown during that check yields false.
   */
  public static <T> boolean setEquals(Set<T> s1, Object obj) {
    if (s1 == obj) {
      return true;
    }

    if (!(obj instanceof Set)) {
      return false;
    }

    try {
      Set<?> s2 = (Set<?>) obj;
      return s1.size() == s2.size() && s1.containsAll(s2);
    } catch (NullPointerException ignored) {
      return false;
    } catch (ClassCastException ignored) {
      return false;
    }
  }

  /**
   * Removes, through the key set iterator, each key not in keys. It returns true if the map size
   * changed.
   */
  public static <K, V> boolean retainKeys(Map<K, V> map, Collection<?> keys) {
    int n = map.size();
    Iterator<K> it = map.keySet().iterator();
    while (it.hasNext()) {
      K key = it.next();
      if (!keys.contains(key)) {
        it.remove();
      }
    }
    return n != map.size();
  }

  /**
   * Nothing in this class assigns these view fields.
   */
  public MapContainer<K, V>.Values values;
  public MapContainer<K, V>.KeySet keySet;
  public MapContainer<K, V>.EntrySet entrySet;

  public abstract void clear2();

  public abstract Map<K, V> getMap();

  /**
   * The views treat a negative result from these lookups as absent and any result of 0 or more as
   * a valid index.
   */
  public abstract int indexOfKey(Object key);

  public abstract int indexOfValue(Object value);

  public abstract void put(K key, V value);

  public abstract void removeAt(int offset);

  public abstract V setValueAt(int index, V value);

  public abstract int size2();

  /**
   * Copies one column into a new Object array of exactly size2 elements.
   */
  public Object[] toObjectArray(int column) {
    int size = size2();
    Object[] result = new Object[size];
    for (int i = 0; i < size; i++) {
      result[i] = valueAt(i, column);
    }
    return result;
  }

  public abstract Object valueAt(int index, int column);

  /**
   * Follows the Collection.toArray(T[]) rule. A too-small array is replaced by a new one of the
   * same component type and exact size; otherwise the given array is filled, and the slot just
   * past the last element is set to null. Example: size 2 into a length-5 array fills 0–1 and
   * nulls 2, leaving 3–4 as they were.
   */
  public <T> T[] toTypedArray(T[] array, int column) {
    int size = size2();
    T[] resultArray = array.length < size ? (T[]) Array.newInstance(array.getClass().getComponentType(), size) : array;
    for (int i = 0; i < size; i++) {
      resultArray[i] = (T) valueAt(i, column);
    }
    if (resultArray.length > size) {
      resultArray[size] = null;
    }
    return resultArray;
  }
}
