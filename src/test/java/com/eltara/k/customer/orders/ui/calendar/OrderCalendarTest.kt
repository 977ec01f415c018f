/*
 * Checks the current orders calendar under Robolectric against a local test server. Sixteen orders
 * are seeded on two days of the current month, and the test waits until the list shows the first
 * of them. It then clicks the calendar menu item and reads the day cells that are shown. settle
 * idles the main looper and polls a condition, failing after about 21 s. firstShown reads the
 * order reference of the first visible row.
 */
package com.eltara.k.customer.orders.ui.calendar

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.eltara.k.customer.app.SignedIn
import com.eltara.k.customer.calendar.items.CalendarDayTextView
import com.eltara.k.customer.standalone.R
import com.google.gson.JsonObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalDate
import stubs.server.ApiStandInServer

/**
 * From the current orders' calendar action: the calendar marks the days that have orders (only those can be
 * picked; a tap on another day does nothing), and picking one closes it and moves the order list to that day's first order.
 */
@RunWith(RobolectricTestRunner::class)
class OrderCalendarTest {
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

    @Test
    fun theCalendarMarksTheDaysWithOrdersAndAPickedDayMovesTheListToItsOrders() {
        // Both days fall in the current month: day 3 and, nine days later, day 12.
        val first = LocalDate.now().withDayOfMonth(3)
        val later = first.plusDays(9)
        val orders = SignedIn.currentOrders(server) { number ->
            for (i in 1..8) order(number, "ORD-A$i", first)
            for (i in 1..8) order(number, "ORD-B$i", later)
        }
        settle { firstShown(orders) == "ORD-A1" }

        shadowOf(orders).clickMenuItem(R.id.calendar)
        settle { days(orders).isNotEmpty() }
        // Enabled cells are read in view order, giving "3" and then "12".
        assertEquals(listOf(first.dayOfMonth.toString(), later.dayOfMonth.toString()),
            days(orders).filter { it.isEnabled }.map { it.text.toString() })

        // A day without orders can't be picked: the calendar stays.
        days(orders).first { !it.isEnabled }.performClick()
        // A fixed 500 ms of looper time rather than a wait on a condition, since nothing is
        // expected to change.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        assertEquals(2, days(orders).count { it.isEnabled })

        days(orders).first { it.text == later.dayOfMonth.toString() }.performClick()
        // settle throws if the list never reaches the later day's first order.
        settle { firstShown(orders) == "ORD-B1" }
    }

    /**
     * Each order holds only a reference and a local start at 08:00 on its day.
     */
    private fun order(number: String, reference: String, day: LocalDate) = server.addOrder(number, JsonObject().apply {
        addProperty("order_reference", reference)
        addProperty("local_start_datetime", day.atTime(8, 0).toString())
    })

    private fun firstShown(activity: android.app.Activity): String? {
        val list = activity.findViewById<RecyclerView>(R.id.orderListRecyclerView) ?: return null
        // The first visible adapter position; its holder's subtree is then searched for the first
        // text that starts with ORD-.
        val position = (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        return list.findViewHolderForAdapterPosition(position)?.itemView?.let(::views)
            ?.filterIsInstance<TextView>()?.map { it.text.toString() }?.firstOrNull { it.startsWith("ORD-") }
    }

    /**
     * Drops cells that are not shown or have no text, so the enabled and disabled counts cover
     * only visible days.
     */
    private fun days(activity: android.app.Activity) = views(activity.window.decorView).filterIsInstance<CalendarDayTextView>()
        .filter { it.isShown && it.text.isNotEmpty() }

    /**
     * 150 rounds of 100 ms looper time and a 40 ms sleep, about 21 s, then an AssertionError.
     */
    private fun settle(done: () -> Boolean) {
        for (i in 0 until 150) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(40)
        }
        throw AssertionError("not reached")
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}
