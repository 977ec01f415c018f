/*
 * Request body that holds a ByteString and a media type; contentLength and writeTo both delegate
 * to the stored content.
 */
package com.instabug.library;

import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;

public final class ByteStringRequestBody extends RequestBody {
    public final ByteString content;
    public final MediaType contentType;

    public ByteStringRequestBody(ByteString byteString, MediaType mediaType) {
        this.content = byteString;
        this.contentType = mediaType;
    }

    @Override
    public long contentLength() {
        return this.content.f();
    }

    @Override
    public MediaType contentType() {
        return this.contentType;
    }

    @Override
    public void writeTo(BufferedSink bufferedSink) throws IOException {
        // A null sink fails at once with an exception that names the sink parameter.
        Intrinsics.checkNotNullParameter(bufferedSink, "sink");
        bufferedSink.b0(this.content);
    }
}
