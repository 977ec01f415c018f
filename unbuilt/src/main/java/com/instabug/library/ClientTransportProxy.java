/*
 * Abstract BaseChannel whose subclasses supply delegate(). The shutdown methods do nothing by
 * default, and the stream methods throw UnsupportedOperationException unless overridden.
 */
package com.instabug.library;

import io.grpc.ConnectivityState;

public abstract class ClientTransportProxy extends BaseChannel {

    public abstract ClientTransportProxy delegate();

    public void shutdown() {
    }

    public void shutdownNow() {
    }

    public ConnectivityState newStream(boolean flag) {
        throw new UnsupportedOperationException("Not implemented");
    }

    public void runOnStream(ConnectivityState stream, Runnable callback) {
        throw new UnsupportedOperationException("Not implemented");
    }


}
