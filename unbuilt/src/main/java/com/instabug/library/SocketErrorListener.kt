package com.instabug.library

object SocketErrorListener : EventEmitter.Listener {
    override fun onEvent(args: Array<Any?>) {
        // Assumes the first argument is an Exception. Any other type throws ClassCastException,
        // and an empty array throws an index error.
        Logger.log("SOCKET", "socketTransport event error ", args[0] as Exception)
    }
}
