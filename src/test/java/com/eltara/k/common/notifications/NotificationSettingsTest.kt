/*
 * Checks that turning off one notification toggle reaches the server. The test opens AboutActivity
 * from the orders drawer, taps its first entry and waits for NotificationSettingsFragment's list.
 * It then flips the dispatcher toggle and pauses the activity. Finally it polls the server's
 * stored preferences for the texted phone number and asserts that this flag is false while the
 * listed-orders setting stays on. The waits run the main looper in loops because the fragment and
 * its list fill in asynchronously.
 */
package com.eltara.k.common.notifications

import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eltara.k.customer.account.ui.AboutActivity
import com.eltara.k.customer.app.SignedIn
import com.eltara.k.customer.standalone.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiStandInServer

/** The notification settings, reached from the current orders drawer's settings (About): a setting turned off is kept. */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsTest {
    companion object {
        lateinit var server: ApiStandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = ApiStandInServer()
            System.setProperty("api.base.url", server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    /**
     * Polls done() for up to ten seconds, idling the main looper and sleeping 20 ms between
     * checks. It returns silently on timeout, so an unmet condition surfaces only in the lookup or
     * assertion that follows.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Searches only rows currently attached as children; first() throws if none has a title view
     * with exactly this text.
     */
    private fun RecyclerView.row(text: String): View = (0 until childCount).map { getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.title)?.text?.toString() == text }

    @Test
    fun aSettingTurnedOffIsKeptByTheServer() {
        val orders = SignedIn.currentOrders(server)
        orders.findViewById<View>(R.id.menuItemSettings)!!.performClick()
        val controller = Robolectric.buildActivity(AboutActivity::class.java, shadowOf(orders).nextStartedActivity).setup()
        val about = controller.get()
        val entries = about.findViewById<RecyclerView>(R.id.commonListView)!!
        entries.getChildAt(0).performClick()
        idleUntil { about.supportFragmentManager.fragments.any { it is NotificationSettingsFragment && it.view != null } }
        val list = about.findViewById<RecyclerView>(R.id.notificationSettingsList)!!
        idleUntil { list.childCount > 0 }
        val dispatcher = list.row("New message by dispatcher").findViewById<CompoundButton>(R.id.toggle)!!
        assertTrue(dispatcher.isChecked)
        dispatcher.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The server's preferences are read only after this pause; the poll below waits until they
        // contain notification_settings.
        controller.pause()
        val phone = server.lastTextedNumber()
        idleUntil { server.userPreferences(phone)?.has("notification_settings") == true }
        val kept = server.userPreferences(phone)!!.getAsJsonObject("notification_settings")
        assertEquals(false, kept.get("distinctive_sound_dispatch_messages").asBoolean)
        assertEquals(true, kept.getAsJsonObject("listed_orders").get("show_notifications").asBoolean)
    }
}
