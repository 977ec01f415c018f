/*
 * Compresses bytes with the given Deflater and writes the output into a buffered sink that wraps
 * the target sink. write feeds the input one segment at a time and lets deflate drain output after
 * each feed. flush forces a sync flush so all data written so far can be decompressed. close
 * finishes the stream, ends the deflater and closes the sink, so the sink takes ownership of both.
 */
package com.instabug.library;

import java.io.IOException;
import java.util.zip.Deflater;
import kotlin.jvm.internal.Intrinsics;

/**
 * A sink that compresses the data written to it with a {@link Deflater} before passing it on.
 */
public final class DeflaterSink implements ByteSink {
    public final BufferedSinkType bufferedSink;
    public final Deflater deflater;
    /**
     * Makes close idempotent; it is set even when a close step fails.
     */
    public boolean closed;

    public DeflaterSink(ByteSink sink, Deflater deflater) {
        this.bufferedSink = SinkFactory.buffer(sink);
        this.deflater = deflater;
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        Intrinsics.checkNotNullParameter(source, "source");
        CoroutineUtilsKt.checkOffsetAndCount(source.size, 0L, byteCount);
        while (byteCount > 0) {
            Segment head = source.head;
            Intrinsics.checkNotNull(head);
            // Feeds at most what remains in the head segment. For example, with 10000 bytes to
            // write and 8192 readable in the head, 8192 go in the first round and 1808 in the
            // next.
            int toDeflate = (int) Math.min(byteCount, head.limit - head.pos);
            deflater.setInput(head.data, head.pos, toDeflate);
            deflate(false);
            source.size -= toDeflate;
            head.pos += toDeflate;

            // A fully consumed source segment is unlinked and returned to the pool.
            if (head.pos == head.limit) {
                source.head = head.pop();
                SegmentPool.recycle(head);
            }
            byteCount -= toDeflate;
        }
    }

    public final void deflate(boolean syncFlush) {
        try {
            Buffer buffer = bufferedSink.buffer();
            while (true) {
                // Output goes straight into the free space of a writable segment, up to its
                // 8192-byte capacity.
                Segment segment = buffer.writableSegment(1);
                int deflated;

                if (syncFlush) {
                    deflated = deflater.deflate(segment.data, segment.limit, 8192 - segment.limit,
                        Deflater.SYNC_FLUSH);
                } else {
                    deflated = deflater.deflate(segment.data, segment.limit, 8192 - segment.limit);
                }

                // The loop ends only when a call produces no bytes and the deflater needs more
                // input; emitCompleteSegments pushes full segments downstream as they fill.
                if (deflated > 0) {
                    segment.limit += deflated;
                    buffer.size += deflated;
                    bufferedSink.emitCompleteSegments();
                } else if (deflater.needsInput()) {
                    // A segment that was taken for output but got no bytes is returned to the pool
                    // instead of being left empty in the buffer.
                    if (segment.pos == segment.limit) {
                        buffer.head = segment.pop();
                        SegmentPool.recycle(segment);
                    }
                    return;
                }
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public void close() throws IOException {
        try {
            if (closed) return;

            // Finish the compressed stream, then release the deflater and the sink, keeping the first failure.
            Throwable thrown = null;
            try {
                // finish plus a final deflate writes out the remaining compressed data and the
                // stream trailer.
                deflater.finish();
                deflate(false);
            } catch (Throwable e) {
                thrown = e;
            }
            try {
                deflater.end();
            } catch (Throwable e) {
                if (thrown == null) thrown = e;
            }
            try {
                bufferedSink.close();
            } catch (Throwable e) {
                if (thrown == null) thrown = e;
            }
            closed = true;

            // Only the first failure is rethrown, after all three steps have been attempted.
            if (thrown != null) throw thrown;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public void flush() throws IOException {
        // SYNC_FLUSH makes the deflater emit all pending output before the sink is flushed.
        deflate(true);
        bufferedSink.flush();
    }

    @Override
    public Timeout timeout() {
        return bufferedSink.timeout();
    }

    @Override
    public String toString() {
        return "DeflaterSink(" + bufferedSink + ')';
    }

    /**
     * Because the cast to T is erased, the original Throwable is thrown unchanged without being
     * declared. The RuntimeException return type lets callers write "throw rethrow(e)".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
