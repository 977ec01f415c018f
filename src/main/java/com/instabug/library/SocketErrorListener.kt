/*
 * Logs socket emitter errors as warnings, casting the first argument to Exception.
 */
package com.instabug.library

import io.socket.emitter.Emitter

object SocketErrorListener : Emitter.Listener {
    override fun call(vararg args: Any?) {
        Logger.warnWithThrowable("SOCKET", args[0] as Exception, "socketTransport event error ")
    }
}
