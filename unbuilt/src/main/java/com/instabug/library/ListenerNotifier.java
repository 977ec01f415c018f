package com.instabug.library;

import java.util.ArrayList;

/**
 * Delivers one event to every listener registered when run starts.
 */
public class ListenerNotifier implements Runnable {
    public final ListenerRegistry listeners;
    public final io.grpc.u event;

    public ListenerNotifier(ListenerRegistry listeners, io.grpc.u event) {
        this.listeners = listeners;
        this.event = event;
    }

    @Override
    public void run() {
        // iterate over a copy so listeners may change the registry meanwhile
        for (NotifyListener listener : new ArrayList<>(listeners.items)) {
            listener.onEvent(event);
        }
    }
}
