/*
 * An abstract ClientTransportProxy that hands authority, newCall, shutdown, shutdownNow, newStream
 * and runOnStream to a wrapped proxy and returns its results unchanged. A subclass can override
 * any single method and keep the rest delegated.
 */
package com.instabug.library;

import io.grpc.ConnectivityState;
import io.grpc.MethodDescriptor;

/**
 * A channel that simply forwards all its method calls to a delegate channel.
 */
public abstract class ForwardingChannel extends ClientTransportProxy {

    /**
     * Set once in the constructor with no null check, so a null delegate throws
     * NullPointerException on the first forwarded call.
     */
    public final ClientTransportProxy delegate;

    public ForwardingChannel(ClientTransportProxy delegate) {
        this.delegate = delegate;
    }

    @Override
    public String authority() {
        return delegate.authority();
    }

    @Override
    public <RequestT, ResponseT> ClientCall<RequestT, ResponseT> newCall(
            MethodDescriptor<RequestT, ResponseT> methodDescriptor, CallOptions callOptions) {
        return delegate.newCall(methodDescriptor, callOptions);
    }

    @Override
    public void shutdown() {
        delegate.shutdown();
    }

    @Override
    public ConnectivityState newStream(boolean mightRead) {
        return delegate.newStream(mightRead);
    }

    @Override
    public void runOnStream(ConnectivityState stream, Runnable runnable) {
        delegate.runOnStream(stream, runnable);
    }

    @Override
    public void shutdownNow() {
        delegate.shutdownNow();
    }

    @Override
    public String toString() {
        // Prints this object with the delegate as a named value, so a chain of wrappers prints
        // nested through each delegate's own toString.
        ObjectsHelper.ToStringHelper helper = ObjectsHelper.toStringHelper(this);
        helper.addNamedValue("delegate", delegate);
        return helper.toString();
    }
}
