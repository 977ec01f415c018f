package com.instabug.library;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An {@link Iterator} implementation over an array that doesn't allow removal of its elements
 *
 * @param <T> type of elements in the array
 */
public final class ArrayIterator<T> implements Iterator<T>, KMappedMarker {
    /**
     * Iterates over an array in order; removal is not allowed.
     */
    public final T[] items;
    public int position;

    public ArrayIterator(T[] items) {
        this.items = items;
    }

    @Override
    public boolean hasNext() {
        return position < items.length;
    }

    @Override
    public T next() {
        try {
            // The index is moved back on overflow so later calls keep throwing
            // NoSuchElementException.
            return items[position++];
        } catch (ArrayIndexOutOfBoundsException ex) {
            position--;
            throw new NoSuchElementException(ex.getMessage());
        }
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
