package com.eltara.k.customer.app

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.eltara.k.customer.CustomerSocketService
import org.robolectric.Robolectric
import org.robolectric.Shadows

/**
 * What Android does for the app's bindService and Robolectric does not: it creates the socket service (the
 * app's own CustomerSocketService, injected as the app injects it) and hands its binder to each connection
 * that binds it. Call once, before the first activity of the app starts.
 */
object SocketHost {
    @JvmStatic
    fun bind(context: Context) {
        val app = context.applicationContext as Application
        val intent = Intent(app, CustomerSocketService::class.java)
        val service = Robolectric.buildService(CustomerSocketService::class.java, intent).create().get()
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, CustomerSocketService::class.java), service.onBind(intent))
    }
}
