package com.instabug.library

import io.socket.emitter.Emitter
import io.socket.engineio.client.Transport

object TransportErrorListener : Emitter.Listener {
    /**
     * The first argument must be a Transport; empty args or another type throw.
     */
    override fun call(vararg args: Any?) {
        (args[0] as Transport).on(Transport.EVENT_ERROR, SocketErrorListener)
    }
}
