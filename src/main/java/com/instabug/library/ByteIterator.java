/*
 * Iterator over bytes: subclasses supply nextByte, next boxes its result, and remove always throws
 * UnsupportedOperationException.
 */
package com.instabug.library;

import java.util.Iterator;

public abstract class ByteIterator implements Iterator {
    public abstract byte nextByte();

    @Override
    public final Object next() {
        return this.nextByte();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
