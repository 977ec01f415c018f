/*
 * A transport whose every stream fails: newStream ignores the method, metadata and options and
 * returns an error stream carrying the stored status and listener.
 */
package com.instabug.library;

import com.google.common.base.Preconditions;

import io.grpc.Metadata;
import io.grpc.MethodDescriptor;
import io.grpc.Status;

public class ErrorTransport implements StringResolver {

    public final Status status;
    public final StreamSupport.Progress listener;

    public ErrorTransport(Status status, StreamSupport.Progress progress) {
        // An OK status is rejected with IllegalArgumentException, because the streams made here
        // must report a failure.
        Preconditions.checkArgument(!status.isOk(), "error must not be OK");
        this.status = status;
        this.listener = progress;
    }

    @Override
    public OutgoingStream newStream(MethodDescriptor<?, ?> requestConstructor, Metadata metadata, CallSettings callOptions) {
        return new ErrorStream(this.status, this.listener);
    }

    @Override
    public TransportLogId getLogId() {
        throw new UnsupportedOperationException("Not a real transport");
    }
}
