/*
 * Holds a fixed-size byte array in which putBoolean stores a flag as 1 or 0 at the given index; an
 * index outside the constructor's size throws ArrayIndexOutOfBoundsException.
 */
package com.instabug.library;

public final class BooleanByteBuffer {
    public final Object buffer;
    public int position;

    public BooleanByteBuffer(int i) {
        this.buffer = new byte[i];
        this.position = 0;
    }

    public void putBoolean(int i, boolean z) {
        ((byte[]) this.buffer)[i] = z ? (byte) 1 : (byte) 0;
    }
}
