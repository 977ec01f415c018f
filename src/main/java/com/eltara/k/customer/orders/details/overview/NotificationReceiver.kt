/*
 * Listens for broadcasts and only writes a debug line under the "UI" tag; it ignores the context
 * and the intent.
 */
package com.eltara.k.customer.orders.details.overview

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.instabug.library.Logger

class NotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        Logger.debug("UI", "New notification broadcast received")
    }
}
