/*
 * Adapts an OutputStream to ByteSink. write drains bytes from a Buffer's head segments into the
 * stream and hands fully read segments back to SegmentPool, while flush and close pass straight to
 * the stream. The timeout is checked once per chunk written, not once per call.
 */
package com.instabug.library;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.OutputStream;
import kotlin.jvm.internal.Intrinsics;

public final class OutputStreamSink implements ByteSink {
    public final OutputStream out;
    public final Timeout timeout;

    public OutputStreamSink(OutputStream out, Timeout timeout) {
        this.out = out;
        this.timeout = timeout;
    }

    @Override
    public void write(Buffer buffer, long byteCount) throws IOException {
        Intrinsics.checkNotNullParameter(buffer, "source");
        // Checks byteCount against buffer.size before any byte is written.
        CoroutineUtilsKt.checkOffsetAndCount(buffer.size, 0, byteCount);
        while (byteCount > 0) {
            // Checked before each chunk, so a long write can stop between segments.
            this.timeout.throwIfReached();
            BufferSegment bufferSegment = buffer.head;
            Intrinsics.checkNotNull(bufferSegment);
            // Writes at most the unread part of the head segment. For example, 10000 bytes with
            // 8192 unread in the head writes 8192, and then 1808 from the next segment.
            int min = (int) Math.min(byteCount, (long) (bufferSegment.limit - bufferSegment.pos));
            this.out.write(bufferSegment.data, bufferSegment.pos, min);
            bufferSegment.pos += min;
            long written = (long) min;
            byteCount -= written;
            // The segment position, the count left and buffer.size advance together, so the buffer
            // matches what has reached the stream.
            buffer.size -= written;
            if (bufferSegment.pos == bufferSegment.limit) {
                // A fully read segment is unlinked from the head before it is recycled, so the
                // pool does not get a segment the buffer still points to.
                buffer.head = bufferSegment.pop();
                SegmentPool.recycle(bufferSegment);
            }
        }
    }

    @Override
    public void close() throws IOException {
        this.out.close();
    }

    @Override
    public void flush() throws IOException {
        this.out.flush();
    }

    @Override
    public Timeout timeout() {
        return this.timeout;
    }

    @Override
    public String toString() {
        StringBuilder outputStreamSink = new StringBuilder("sink(");
        outputStreamSink.append(this.out);
        outputStreamSink.append(')');
        return outputStreamSink.toString();
    }
}
