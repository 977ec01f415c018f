/*
 * Presents an Object array as a read-only list whose elements are the first count slots, starting
 * at index zero. Reads check the index against count, and copyInto copies exactly those slots into
 * a caller's array.
 */
package com.instabug.library;

public class ImmutableObjectList<E> extends ImmutableCollectionBase<E> {

    /**
     * Shared empty instance backed by a zero-length array.
     */
    public static final ImmutableCollectionBase<Object> EMPTY = new ImmutableObjectList<>(new Object[0], 0);

    public final transient Object[] elements;
    public final transient int count;

    public ImmutableObjectList(Object[] objects, int n) {
        this.elements = objects;
        this.count = n;
    }

    @Override
    public Object[] internalArray() {
        return this.elements;
    }

    @Override
    public int internalArrayStart() {
        return 0;
    }

    @Override
    public int copyInto(Object[] destination, int offset) {
        System.arraycopy(elements, 0, destination, offset, count);
        // Returns the next free slot, for example three elements copied at offset 2 return 5.
        return offset+count;
    }

    @Override
    public boolean isPartialView() {
        return false;
    }

    @Override
    public E get(int n) {
        // The bound is count, not the array length, so slots past count stay unreachable.
        TextChecks.checkIndex(n, this.count);
        return (E) elements[n];
    }

    @Override
    public int elementCount() {
        return count;
    }

    @Override
    public int size() {
        return this.count;
    }

}
