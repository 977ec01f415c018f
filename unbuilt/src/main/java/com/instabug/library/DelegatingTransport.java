/*
 * Base Transport that forwards every call to the instance returned by delegate(), which subclasses
 * supply. delegate() is called again on each forward, so a subclass may return a different
 * transport over time.
 */
package com.instabug.library;

import java.util.concurrent.Executor;

public abstract class DelegatingTransport implements Transport {
    public abstract Transport delegate();

    @Override
    public Runnable startRunnable(ManagedTransport.Listener listener) {
        return delegate().startRunnable(listener);
    }

    @Override
    public void shutdown(io.grpc.u status) {
        delegate().shutdown(status);
    }

    @Override
    public void shutdownNow(io.grpc.u status) {
        delegate().shutdownNow(status);
    }

    @Override
    public LogId getLogId() {
        return delegate().getLogId();
    }

    @Override
    public void addListener(BaseTransport.Callback callback, Executor executor) {
        delegate().addListener(callback, executor);
    }

    @Override
    public String toString() {
        // The string form names this object and shows the current delegate under the key
        // "delegate".
        StringHelpers.Builder helper = StringHelpers.of(this);
        helper.add("delegate", delegate());
        return helper.toString();
    }
}
