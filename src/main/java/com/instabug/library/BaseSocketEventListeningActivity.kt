/*
 * Starts and binds the customer socket service while an activity is visible, and unbinds it when
 * the activity stops. onStart starts and binds the service through one shared connection object;
 * if that throws, a coroutine tries once more after 500 ms. onStop cancels any pending retry, then
 * unbinds only if the connection reports being connected. When onSocketConnected runs, the
 * service's selected customer is cleared and its started flag is reset.
 */
package com.instabug.library

import android.content.Context
import android.content.Intent
import com.eltara.k.customer.CustomerSocketService
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * abstract base class for all activities which should be connected to the
 * websocket.
 */

abstract class BaseSocketEventListeningActivity : BaseActivity(), CustomerSocketConnection.ConnectionListener {
    lateinit var coroutineHelper: javax.inject.Provider<CoroutineHelper>
    lateinit var userRepository: dagger.Lazy<UserRepository>
    private val activityResultListeners: MutableMap<Int, ActivityResultListener> = mutableMapOf()
    /**
     * The activity is handed to the connection as its listener.
     */
    private val socketConnection: CustomerSocketConnection = CustomerSocketConnection(this)
    /**
     * Holds the delayed retry so onStop can cancel it; it is only set when the first attempt
     * fails.
     */
    private var socketJob: Job? = null
    /** The bound socket service (null while not connected). */
    val socketService: CustomerSocketService? get() = socketConnection.socketService
    //region setup connection
    override fun onStart() {
        super.onStart()
        try {
            val intent = Intent(this, CustomerSocketService::class.java)
            startService(intent)
            bindService(intent, socketConnection, defaultFlags)
        } catch (ex: Exception) {
            Logger.warnWithThrowable("UI", ex, "unable to start service, will try again with delay")
            socketJob = coroutineHelper.get().coroutineScope().launch {
                delay(500)
                // Stops a cancelled job from starting the service after the delay.
                if (isActive) {
                    try {
                        val intent = Intent(this@BaseSocketEventListeningActivity, CustomerSocketService::class.java)
                        startService(intent)
                        bindService(intent, socketConnection, defaultFlags)
                    } catch (ex: Exception){
                        // A second failure is only logged, and no further attempt is made.
                        Logger.errorWithThrowable("UI", ex, "unable to start service, even after delay")
                    }
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Cancelling first keeps a pending retry from binding after the activity has stopped.
        socketJob?.cancel()
        // unbindService throws for a connection that isn't bound, so the connected flag gates the
        // call.
        if (socketConnection.connected) {
            try {
                unbindService(socketConnection)
            } catch (ex: Exception) {
                Logger.errorWithThrowable("UI", ex, "unable to unbind service")
            }
        }
    }
    override fun onSocketConnected(connection: CustomerSocketConnection) {
        // apply does nothing when no service is bound.
        socketConnection.socketService?.apply {
            selectedCustomerId.value = null
            isStarted = false
        }
    }

    companion object {
        /**
         * BIND_AUTO_CREATE creates the service on bind if it isn't already running.
         */
        private const val defaultFlags = Context.BIND_AUTO_CREATE
    }
}
