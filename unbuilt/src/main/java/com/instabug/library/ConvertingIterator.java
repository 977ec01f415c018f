/*
 * Iterator adapter that passes hasNext straight through and wraps each underlying element, which
 * must be a String, in a StringHolder.
 */
package com.instabug.library;

import java.util.Iterator;

public final class ConvertingIterator implements Iterator {
    public final Iterator delegate;

    public ConvertingIterator(Iterator iterator) {
        this.delegate = iterator;
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final Object next() {
        // A non-String element throws ClassCastException here.
        return new StringHolder((String) this.delegate.next());
    }
}
