/*
 * Appends each byte array delivered to onResponse onto the list the caller passed in, so that list
 * holds the chunks in the order they arrive.
 */
package com.instabug.library;

import java.util.ArrayList;

public final class ByteArrayCollector implements DataReader.Callback<byte[]> {

    public final ArrayList chunks;

    public ByteArrayCollector(final ArrayList chunks) {
        super();
        this.chunks = chunks;
    }

    @Override
    public void onResponse(final byte[] response) {
        chunks.add(response);
    }

}
