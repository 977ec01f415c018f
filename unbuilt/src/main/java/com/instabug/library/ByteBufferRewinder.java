/*
 * Lets a ByteBuffer be read again from the start: the Factory casts the data to ByteBuffer and
 * wraps it, and rewind moves the position back to zero and returns the same buffer.
 */
package com.instabug.library;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferRewinder implements com.instabug.library.DataRewinder {
    public final ByteBuffer buffer;

    /**
     * Data rewinder factory for {@link ByteBuffer}s.
     */
    public static class Factory implements com.instabug.library.DataRewinder.Factory {
        @Override
        public com.instabug.library.DataRewinder build(Object data) {
            // build throws ClassCastException if data is not a ByteBuffer; getDataClass declares
            // the type this factory accepts.
            ByteBuffer buffer = (ByteBuffer) data;
            return new ByteBufferRewinder(buffer);
        }

        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }
    }

    public ByteBufferRewinder(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public Object rewind() throws IOException {
        ((Buffer) buffer).position(0);
        // Only the position is reset; the limit and contents stay as they were.
        return buffer;
    }

    @Override
    public void recycle() {
        // Do nothing.
    }
}
