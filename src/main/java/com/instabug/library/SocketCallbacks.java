/*
 * The connect and reconnect hooks that a socket service implements, along with the lifecycle
 * callbacks it receives as an observer.
 */
package com.instabug.library;

import androidx.lifecycle.DefaultLifecycleObserver;

/** What a socket service answers: connect and reconnect of its socket; it also observes the process lifecycle. */
public interface SocketCallbacks extends DefaultLifecycleObserver {
    void onSocketConnected();

    void onSocketReconnected();
}
