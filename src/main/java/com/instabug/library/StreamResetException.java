/*
 * IOException for a reset HTTP/2 stream that keeps its ErrorCode as a field and in the message.
 */
package com.instabug.library;

import okhttp3.internal.http2.ErrorCode;
import java.io.IOException;

public final class StreamResetException extends IOException {
    public final ErrorCode errorCode;

    public StreamResetException(ErrorCode errorCode) {
        super("stream was reset: " + errorCode);
        this.errorCode = errorCode;
    }
}
