/*
 * Yields its stored value, which may be null, exactly once and then reports exhaustion.
 */
package com.instabug.library;

import java.util.NoSuchElementException;

/**
 * Iterator that returns a single value once.
 */
public final class SingleValueIterator extends BaseIterator<Object> {
    public final Object value;
    /**
     * Starts false and flips on the first next call; any later next throws NoSuchElementException.
     */
    public boolean consumed;

    public SingleValueIterator(Object value) {
        this.value = value;
    }

    @Override
    public boolean hasNext() {
        return !consumed;
    }

    @Override
    public Object next() {
        if (consumed) {
            throw new NoSuchElementException();
        }
        consumed = true;
        return value;
    }
}
