/*
 * Abstract ByteSink that passes every write, flush, close and timeout call straight to a wrapped
 * sink; subclasses can override single calls to change them.
 */
package com.instabug.library;

import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;

public abstract class ForwardingSink implements ByteSink {
    public final ByteSink delegate;


    public ForwardingSink(ByteSink byteSink) {
        // A null delegate fails here at construction instead of at the first forwarded call.
        Intrinsics.checkNotNullParameter(byteSink, "delegate");
        this.delegate = byteSink;
    }

    @Override
    public void write(Buffer buffer, long j) throws IOException {
        Intrinsics.checkNotNullParameter(buffer, "source");
        this.delegate.write(buffer, j);
    }

    @Override
    public void close() throws IOException {
        this.delegate.close();
    }

    @Override
    public void flush() throws IOException {
        this.delegate.flush();
    }

    @Override
    public Timeout timeout() {
        return this.delegate.timeout();
    }

    @Override
    public String toString() {
        // Renders as the subclass's simple name followed by the delegate's string in parentheses.
        return getClass().getSimpleName() + '(' + this.delegate + ')';
    }
}
