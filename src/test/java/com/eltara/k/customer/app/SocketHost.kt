/*
 * Does the service binding that Robolectric leaves out. bind creates one CustomerSocketService,
 * keeps its controller and registers its binder on the application shadow, so later bindService
 * calls for that component get it. destroy tears the kept controller down and forgets it, so a
 * second destroy does nothing.
 */
package com.eltara.k.customer.app

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.eltara.k.customer.CustomerSocketService
import org.robolectric.Robolectric
import org.robolectric.Shadows
import org.robolectric.android.controller.ServiceController

/**
 * What Android does for the app's bindService and Robolectric does not: it creates the socket service (the
 * app's own CustomerSocketService, injected as the app injects it) and hands its binder to each connection
 * that binds it. Call once, before the first activity of the app starts; [destroy] ends it, as Android does once
 * nothing binds it.
 */
object SocketHost {
    /**
     * Holds only the controller of the latest bind; null before any bind and after destroy.
     */
    private var created: ServiceController<CustomerSocketService>? = null

    @JvmStatic
    fun bind(context: Context) {
        val app = context.applicationContext as Application
        val intent = Intent(app, CustomerSocketService::class.java)
        // create() runs the service's onCreate. The same intent is then passed to onBind, so the
        // binder is the one a real bind with this intent would receive.
        val service = Robolectric.buildService(CustomerSocketService::class.java, intent).create().also { created = it }.get()
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, CustomerSocketService::class.java), service.onBind(intent))
    }

    /** Destroys the service that [bind] created: its socket disconnects and leaves the socket server's rooms. */
    @JvmStatic
    fun destroy() {
        created?.destroy()
        // Cleared so that a later destroy without a new bind is a no-op.
        created = null
    }
}
