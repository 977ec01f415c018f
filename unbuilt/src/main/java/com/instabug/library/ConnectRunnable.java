/*
 * Starts connecting a SocketConnection unless it is already closed. It creates the listener list
 * on the first run and submits a SocketConnectTask for the engine. If the engine is already OPEN,
 * it opens the socket at once, and only after that does it set the status to "connecting".
 */
package com.instabug.library;

import java.util.Objects;

public class ConnectRunnable implements Runnable {
    public final SocketConnection connection;

    public ConnectRunnable(SocketConnection connection) {
        this.connection = connection;
    }

    @Override
    public void run() {
        if (this.connection.closed) {
            return;
        }
        SocketConnection socketConnection = this.connection;
        if (socketConnection.socketListenerList == null) {
            socketConnection.socketListenerList = new SocketListenerList(socketConnection, socketConnection.engine);
        }
        SocketEngine engine = this.connection.engine;
        Objects.requireNonNull(engine);
        TaskExecutor.execute(new SocketConnectTask(engine, null));
        if (SocketEngine.State.OPEN == this.connection.engine.state) {
            SocketConnection.openSocket(this.connection);
        }
        this.connection.updateStatus("connecting");
    }
}
