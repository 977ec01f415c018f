/*
 * Wraps another IoTimeout and passes each overridden timeout and deadline operation straight to
 * it. Reassigning delegate redirects all later calls.
 */
package com.instabug.library;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class DelegatingTimeout extends IoTimeout {
    /**
     * Public and mutable. The constructor rejects null, but direct assignments to this field go
     * through no such check.
     */
    public IoTimeout delegate;

    public DelegatingTimeout(IoTimeout timeout) {
        KotlinRuntime.checkParameterIsNotNull(timeout, "delegate");
        this.delegate = timeout;
    }

    /**
     * Methods that return an IoTimeout hand back whatever the delegate returns, so a fluent chain
     * continues on that object, not on this wrapper.
     */
    @Override
    public IoTimeout clearDeadline() {
        return this.delegate.clearDeadline();
    }

    @Override
    public IoTimeout clearTimeout() {
        return this.delegate.clearTimeout();
    }

    @Override
    public long deadlineNanoTime() {
        return this.delegate.deadlineNanoTime();
    }

    @Override
    public IoTimeout deadlineNanoTimeWith(long j2) {
        return this.delegate.deadlineNanoTimeWith(j2);
    }

    @Override
    public boolean hasDeadline() {
        return this.delegate.hasDeadline();
    }

    @Override
    public void throwIfReached() throws IOException {
        this.delegate.throwIfReached();
    }

    @Override
    public IoTimeout timeout(long j2, TimeUnit timeUnit) {
        KotlinRuntime.checkParameterIsNotNull(timeUnit, "unit");
        return this.delegate.timeout(j2, timeUnit);
    }

    @Override
    public long timeoutNanos() {
        return this.delegate.timeoutNanos();
    }
}
