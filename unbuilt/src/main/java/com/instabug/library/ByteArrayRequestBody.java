/*
 * Request body backed by a slice of a byte array. It reports byteCount as its length and writes
 * byteCount bytes, starting at offset, to the sink.
 */
package com.instabug.library;

import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;

public final class ByteArrayRequestBody extends RequestBodyBase {
    public final byte[] content;
    public final ContentMediaType contentType;
    public final int byteCount;
    public final int offset;

    /**
     * The third argument is the byte count and the fourth is the start offset; offset plus count
     * must stay within the array for writeTo to succeed.
     */
    public ByteArrayRequestBody(byte[] bArr, ContentMediaType mediaType, int i, int i2) {
        this.content = bArr;
        this.contentType = mediaType;
        this.byteCount = i;
        this.offset = i2;
    }

    @Override
    public long contentLength() {
        return (long) this.byteCount;
    }

    @Override
    public ContentMediaType contentType() {
        return this.contentType;
    }

    @Override
    public void writeTo(ByteSink sink) throws IOException {
        Intrinsics.checkNotNullParameter(sink, "sink");
        // The same array is written each time writeTo is called, so the body can be written more
        // than once.
        sink.write(this.content, this.offset, this.byteCount);
    }
}
