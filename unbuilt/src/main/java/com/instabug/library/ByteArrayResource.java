/*
 * Resource wrapper around a byte array. It rejects null, returns the stored array itself from get,
 * reports the array length as its size and releases nothing on recycle.
 */
package com.instabug.library;

import java.util.Objects;

public class ByteArrayResource implements HeldResource<byte[]> {

    public final byte[] bytes;

    public ByteArrayResource(byte[] bArr) {
        Objects.requireNonNull(bArr, "Argument must not be null");
        this.bytes = bArr;
    }

    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    public byte[] get() {
        return this.bytes;
    }

    @Override
    public int getSize() {
        return this.bytes.length;
    }

    @Override
    public void recycle() {
    }
}
