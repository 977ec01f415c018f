/*
 * One Emitter.Listener class serves several socket events, and the event code given at
 * construction picks the branch. Order and payload events are parsed from the string form of the
 * first argument with the service's Gson. Each is then handled in a coroutine on the service's
 * scope.
 */
package com.instabug.library

import com.eltara.k.common.socket.SocketService
import io.socket.emitter.Emitter
import kotlinx.coroutines.launch

/**
 * The socket service's listeners, chosen by event: 0 connect, 1 connect timeout, 2 reconnect,
 * 4 updated order, 5 updated payload (3, vehicle location, waits for VehicleViewModel).
 */
class SocketEventListener(private val service: SocketService, private val event: Int) : Emitter.Listener {
    override fun call(vararg args: Any?) {
        when (event) {
            0 -> service.onSocketConnected()
            1 -> Logger.warn("SOCKET", "connect timeout")
            2 -> service.onSocketReconnected()
            4 -> parse(args, OrderApiObject::class.java)?.let { order ->
                service.coroutineHelper.scope.launch { UpdatedOrderEventCoroutine(service, order).run(this) }
            }
            5 -> parse(args, PayloadApiObject::class.java)?.let { payload ->
                service.coroutineHelper.scope.launch { service.handlePayload(payload) }
            }
            else -> Logger.verbose("SOCKET", "vehicle location event")
        }
    }

    /**
     * Any failure, including an empty argument array or malformed JSON, is logged with the
     * arguments and yields null, so the event is dropped.
     */
    private fun <T> parse(args: Array<out Any?>, type: Class<T>): T? = try {
        service.gson.fromJson(args[0].toString(), type)
    } catch (e: Exception) {
        service.logParseError(e, arrayOf(*args))
        null
    }
}
