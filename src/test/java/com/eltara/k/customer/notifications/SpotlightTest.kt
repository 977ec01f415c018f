/*
 * Checks that announcements from the server show as spotlight cards on the current orders screen.
 * Opening a card starts SpotLightDetailsActivity, whose dismiss button closes it and removes the
 * card. A card's own dismiss view removes that card alone, and the screen's dismissButton removes
 * the rest. until here moves the main looper's clock forward 50 ms per pass, so delayed
 * main-thread tasks also run. views walks the whole tree from the decor view.
 */
package com.eltara.k.customer.notifications

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.eltara.k.customer.announcement.spotlight.details.SpotLightDetailsActivity
import com.eltara.k.customer.app.SignedIn
import com.eltara.k.customer.standalone.R
import com.google.gson.JsonObject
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
import java.time.Duration

/** The stand-in's announcements show as spotlight cards on the current orders list, open, and stay dismissed. */
@RunWith(RobolectricTestRunner::class)
class SpotlightTest {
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

        /** Runs the main looper, its clock moving on, until [done] holds (30 s at most). */
        fun until(done: () -> Boolean): Boolean {
            // The 30 s deadline is wall-clock time, with a 20 ms real sleep per pass so background
            // threads can progress.
            val end = System.currentTimeMillis() + 30_000
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                if (done()) return true
                Thread.sleep(20)
            }
            return false
        }

        fun views(activity: Activity): List<View> {
            val found = mutableListOf<View>()
            fun walk(view: View) {
                found += view
                if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
            }
            walk(activity.window.decorView)
            return found
        }

        /**
         * Hidden TextViews still count, so a "not in texts" wait passes only once the view has
         * left the hierarchy or its text has changed.
         */
        fun texts(activity: Activity) = views(activity).filterIsInstance<TextView>().map { it.text.toString() }
    }

    @Test
    fun anAnnouncementShowsOnTheCurrentOrdersOpensAndStaysDismissed() {
        val screen = SignedIn.currentOrders(server) {
            server.addAnnouncement(it, JsonObject().apply { addProperty("id", "a1"); addProperty("title", "Plant closed"); addProperty("text", "No pours on Friday.") })
        }
        assertTrue(until { "Plant closed" in texts(screen) })

        // The card opens the announcement on its own screen, which dismisses it.
        views(screen).first { it.id == R.id.messageContainer }.performClick()
        // The result is not asserted; if nothing was started, the class-name check on the next
        // lines fails instead.
        until { shadowOf(screen).peekNextStartedActivity() != null }
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(SpotLightDetailsActivity::class.java.name, opened.component?.className)
        // The details screen is built from the recorded intent, because clicking only records the
        // start.
        val details = Robolectric.buildActivity(SpotLightDetailsActivity::class.java, opened).setup().get()
        assertTrue(until { "No pours on Friday." in texts(details) })
        views(details).first { it.id == R.id.dismissButton }.performClick()
        assertTrue(until { details.isFinishing })

        // Gone from the list (the dismissed ids are kept by AnnouncementDao).
        assertTrue(until { "Plant closed" !in texts(screen) })
    }

    @Test
    fun aCardsDismissButtonDismissesItAndTheFirstPageDismissesAll() {
        val screen = SignedIn.currentOrders(server) {
            server.addAnnouncement(it, JsonObject().apply { addProperty("id", "b1"); addProperty("title", "New plant") })
            server.addAnnouncement(it, JsonObject().apply { addProperty("id", "b2"); addProperty("title", "Holiday hours") })
        }
        assertTrue(until { "New plant" in texts(screen) && "Holiday hours" in texts(screen) })
        // A card is the messageContainer whose title TextView has the given text; first() throws
        // if no card matches.
        fun card(title: String) = views(screen).first { it.id == R.id.messageContainer && (it as ViewGroup).findViewById<TextView>(R.id.title)!!.text == title }
        // The test waits until the dismiss view has a click listener, because performClick on an
        // unbound view does nothing.
        assertTrue(until { card("New plant").findViewById<View>(R.id.dismiss)!!.hasOnClickListeners() })
        card("New plant").findViewById<View>(R.id.dismiss)!!.performClick()
        assertTrue(until { "New plant" !in texts(screen) })
        // Only the tapped card is removed; the other card stays.
        assertTrue("Holiday hours" in texts(screen))

        // This dismissButton belongs to the screen, not to a card. It must remove the remaining
        // card and the pager as well.
        views(screen).first { it.id == R.id.dismissButton }.performClick()
        assertTrue(until { "Holiday hours" !in texts(screen) && views(screen).none { it.id == R.id.spotlightViewPager } })
    }
}
