/*
 * Stateless socket listeners that only log connection errors and disconnects, passing the event's
 * arguments on to the logger.
 */
package com.instabug.library

import io.socket.emitter.Emitter

/** Logs a failed connection attempt; the client retries by itself (reconnection is on). */
object ConnectErrorHandler : Emitter.Listener {
    override fun call(vararg args: Any?) = Logger.warn("SOCKET", "connect error ", *args)
}

object DisconnectHandler : Emitter.Listener {
    override fun call(vararg args: Any?) = Logger.info("SOCKET", "disconnected ", *args)
}
