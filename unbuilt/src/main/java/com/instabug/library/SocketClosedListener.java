/*
 * Ignores the arguments it receives and forwards a fixed "socket closed" string to the wrapped
 * listener. The channel passed to the constructor is not stored.
 */
package com.instabug.library;

public class SocketClosedListener implements SocketEmitter.Listener {
    public final SocketEmitter.Listener delegate;

    public SocketClosedListener(MessageChannel messageChannel, SocketEmitter.Listener listener) {
        this.delegate = listener;
    }

    @Override
    public void call(Object... objArr) {
        this.delegate.call("socket closed");
    }
}
