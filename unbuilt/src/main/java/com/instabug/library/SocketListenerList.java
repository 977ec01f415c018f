/*
 * Subscribes a SocketClient to an engine socket's open, packet and close events and keeps one
 * handle per subscription in this list, in registration order. Each listener forwards straight to
 * SocketClient, which handles the open, packet and close steps.
 */
package com.instabug.library;

import java.util.LinkedList;
import java.util.logging.Logger;

public class SocketListenerList extends LinkedList<Subscriptions.Handle> {
    public final SocketClient socket;

    public SocketListenerList(SocketClient socket, EngineSocket engineSocket) {
        super();
        this.socket = socket;
        EventDispatcher.Listener openListener = new EventDispatcher.Listener() {
            @Override
            public void onEvent(Object... args) {
                SocketClient.onOpen(SocketListenerList.this.socket);
            }
        };
        engineSocket.on("open", openListener);
        add(new Subscriptions.ListenerHandle(engineSocket, "open", openListener));
        EventDispatcher.Listener packetListener = new EventDispatcher.Listener() {
            @Override
            public void onEvent(Object... args) {
                // The first argument must be a SocketPacket; a missing or different argument makes
                // this listener throw.
                SocketClient.onPacket(SocketListenerList.this.socket, (SocketPacket) args[0]);
            }
        };
        engineSocket.on("packet", packetListener);
        add(new Subscriptions.ListenerHandle(engineSocket, "packet", packetListener));
        EventDispatcher.Listener closeListener = new EventDispatcher.Listener() {
            @Override
            public void onEvent(Object... args) {
                SocketClient socket = SocketListenerList.this.socket;
                // A close with no arguments reports a null message; otherwise the first argument
                // must be a String.
                String message = args.length > 0 ? (String) args[0] : null;
                Logger logger = SocketClient.logger;
                socket.onClose(message);
            }
        };
        engineSocket.on("close", closeListener);
        add(new Subscriptions.ListenerHandle(engineSocket, "close", closeListener));
    }
}
