/*
 * Base ByteSource whose ensureAvailable throws IndexOutOfBoundsException when remaining() is below
 * the requested count, and whose close does nothing.
 */
package com.instabug.library;

public abstract class AbstractReader implements ByteSource {

    public final void ensureAvailable(int i) {
        if (remaining() < i) {
            throw new IndexOutOfBoundsException();
        }
    }

    @Override
    public void close() {
    }
}
