package com.instabug.library

object TransportErrorListener : EventEmitter.Listener {
    /**
     * The first argument must be a Transport2; empty args or another type throw.
     */
    override fun onEvent(vararg args: Any?) {
        (args[0] as Transport2).addListener("error", SocketErrorListener.instance)
    }
}
