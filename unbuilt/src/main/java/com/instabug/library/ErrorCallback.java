/*
 * Listens for an error event, logs the exception at FINE level through the socket client's logger
 * and re-emits it as an "error" event on that client.
 */
package com.instabug.library;

import java.util.logging.Level;

public class ErrorCallback implements EventDispatcher.Listener
{
    public final SocketClient client;

    public ErrorCallback(SocketClient client)
    {
        this.client = client;
    }

    @Override
    public void onEvent(Object... args)
    {
        SocketClient client = this.client;
        // Expects the Exception as the first argument; an empty argument array throws
        // ArrayIndexOutOfBoundsException and a non-Exception fails the cast.
        Exception err = (Exception)args[0];
        SocketClient.logger.log(Level.FINE, "error", err);
        client.emit("error", err);
    }
}
