/*
 * Drives the job-site filter end to end under Robolectric, with the app's API pointed at a local
 * ApiStandInServer through the api.base.url system property. The test seeds two sites with one
 * order each and waits for both orders to show. It then calls filter(), which opens FilterActivity
 * from the orders screen's menu, taps the named rows and applies them. settle() pumps the main
 * looper until a condition on the shown texts holds, and texts() records the last activity it
 * inspected so that a timeout can report what was on screen.
 */
package com.eltara.k.customer.filter

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.TextView
import com.eltara.k.customer.app.SignedIn
import com.eltara.k.customer.standalone.R
import com.google.gson.JsonObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiStandInServer

/**
 * From the current orders' filter action: choosing one job site on the filter screen sends it as the user's filter,
 * and the orders screen returned to then lists that site's only; choosing all sites again lists all orders.
 */
@RunWith(RobolectricTestRunner::class)
class FilterTest {
    companion object {
        lateinit var server: ApiStandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = ApiStandInServer()
            // This is set before any activity starts so the app's client uses this server. The
            // server lasts for the whole class, so each test seeds its own user's data.
            System.setProperty("api.base.url", server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    private lateinit var phone: String

    @Test
    fun aJobSiteFilterLeavesThatSitesOrdersAndChoosingAllShowsAllAgain() {
        val orders: Activity = SignedIn.currentOrders(server) { number ->
            phone = number
            for ((id, name) in listOf("site-n" to "North yard", "site-s" to "South yard")) {
                server.addJobSite(number, JsonObject().apply { addProperty("id", id); addProperty("name", name) })
            }
            for ((reference, site) in listOf("ORD-N1" to "site-n", "ORD-S1" to "site-s")) {
                server.addOrder(number, JsonObject().apply { addProperty("order_reference", reference); addProperty("jobsite_id", site) })
            }
        }
        // The test waits for both orders first, so that the later drop to one order comes from the
        // filter and not from a list that is still loading.
        settle { texts(orders).containsAll(listOf("ORD-N1", "ORD-S1")) }

        // "Deselect all" clears every site first, so tapping "North yard" next leaves exactly
        // site-n checked. filter() taps the rows in the order given.
        filter(orders, "Deselect all", "North yard")
        // The applied choice is read back from the user's preferences on the server, as a list of
        // site ids.
        assertEquals(listOf("site-n"), server.userPreferences(phone).getAsJsonArray("sites_selected").map { it.asString })
        // Only texts starting with ORD- are compared, because the screen's titles and labels are
        // also among the shown texts.
        settle { texts(orders).filter { it.startsWith("ORD-") } == listOf("ORD-N1") }

        // "Select all" is the only row tapped, and it must bring ORD-S1 back.
        filter(orders, "Select all")
        settle { texts(orders).containsAll(listOf("ORD-N1", "ORD-S1")) }
    }

    /** Opens the filter from the orders' toolbar, taps these rows of its job-site tab and applies, back on the orders. */
    private fun filter(orders: Activity, vararg rows: String) {
        shadowOf(orders).clickMenuItem(R.id.filter)
        // clickMenuItem only records the started intent, so FilterActivity is built and set up
        // from that intent by hand.
        val filter = Robolectric.buildActivity(FilterActivity::class.java, shadowOf(orders).nextStartedActivity).setup().get()
        for (row in rows) {
            settle { texts(filter).contains(row) }
            // Each tap is confirmed by a change in the (text, checked) pairs of every
            // CheckedTextView, so the next tap never lands before the list has redrawn.
            val before = checks(filter)
            find(filter, row).performClick()
            settle { checks(filter) != before }
        }
        filter.findViewById<View>(R.id.filterApplyButton)!!.performClick()
        // Applying finishes the filter screen; the caller checks the orders screen afterwards.
        settle { filter.isFinishing }
    }

    /**
     * This holds the last activity passed to texts(), and it is used only for the timeout message.
     */
    private var last: Activity? = null

    private fun settle(done: () -> Boolean) {
        // The loop runs at most 150 rounds of 100 ms of looper time plus a 40 ms real sleep. That
        // is about 15 s on the looper clock and 6 s of wall time, so background network threads
        // can also make progress.
        for (i in 0 until 150) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(40)
        }
        throw AssertionError("not reached; shown: " + last?.let { texts(it) })
    }

    /**
     * Only shown TextViews count, so hidden views left in the hierarchy cannot satisfy a wait.
     */
    private fun texts(activity: Activity): List<String> = activity.also { last = it }.let { views(it.window.decorView) }.filterIsInstance<TextView>()
        .filter { it.isShown }.map { it.text.toString() }

    private fun checks(activity: Activity) = views(activity.window.decorView).filterIsInstance<CheckedTextView>().map { it.text.toString() to it.isChecked }

    private fun find(activity: Activity, text: String): View =
        views(activity.window.decorView).filterIsInstance<TextView>().first { it.isShown && it.text.toString() == text }

    /**
     * The walk is depth-first, parent before children, over the whole tree under the decor view.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}
