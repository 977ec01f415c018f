/*
 * resume and pause follow the host activity's lifecycle, and detach ends the link. The registered
 * flag keeps repeated calls from registering twice or unregistering a receiver that is not
 * registered.
 */
package com.instabug.library

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import javax.inject.Inject

/**
 * Watches the battery while an activity is resumed: at [LOW_PERCENT] or below and not charging
 * the [host]'s banner is shown, otherwise hidden.
 */
class BatteryStatusPresenter @Inject constructor(private val context: Context) : BroadcastReceiver() {
    var host: ScreenAndBatteryHost? = null
    private var registered = false

    fun resume() {
        if (!registered) {
            registered = true
            // Battery broadcasts are sticky, so registering returns the latest status at once;
            // passing it to onReceive sets the banner without waiting for a change.
            context.registerReceiver(this, IntentFilter(Intent.ACTION_BATTERY_CHANGED))?.let { onReceive(context, it) }
        }
    }

    fun pause() {
        if (registered) {
            registered = false
            context.unregisterReceiver(this)
        }
    }

    fun detach() {
        pause()
        host = null
    }

    override fun onReceive(context: Context, intent: Intent) {
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
        val charging = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0
        // The percentage uses integer division: level 29 of scale 200 gives 14, so the banner
        // shows, while 32 of 200 gives 16, so it hides. An unknown level or a plugged-in device
        // also hides it.
        if (level >= 0 && scale > 0 && !charging && level * 100 / scale <= LOW_PERCENT) host?.showBatteryBanner() else host?.hideBatteryBanner()
    }

    companion object {
        const val LOW_PERCENT = 15
    }
}
