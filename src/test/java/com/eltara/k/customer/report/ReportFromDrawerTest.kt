/*
 * Opens the report screen from the current orders drawer against a local test server shared by the
 * class. The first test seeds one order without a creation time and one with an old creation time,
 * then reads the total poured volume and the toolbar's texts. The second test seeds one order a
 * year back, opens the calendar from the start date field and taps its first day. It then checks
 * the volume and the period's two dates. settle waits up to 10 s and fails if the condition still
 * does not hold.
 */
package com.eltara.k.customer.report

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.eltara.k.customer.app.DeviceNetwork
import com.eltara.k.customer.app.SignedIn
import com.eltara.k.customer.calendar.items.CalendarDayTextView
import com.eltara.k.customer.standalone.R
import com.google.gson.JsonParser
import com.instabug.library.AddressFormatter
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalDate
import stubs.server.ApiStandInServer

/**
 * The reports screen, opened from the current orders drawer: the poured volume of the period's orders; a start day
 * picked on the calendar that the start field opens sets the period (cut to two months) and its volume.
 */
@RunWith(RobolectricTestRunner::class)
class ReportFromDrawerTest {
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
    fun showsThePeriodsPouredVolume() {
        // R-1 has no created_at and counts, while R-0 was created long ago and is left out, so the
        // total is 7.50 rather than 10.50.
        val orders = SignedIn.currentOrders(server) { phone ->
            server.addOrder(phone, JsonParser().parse(
                """{"order_reference":"R-1","order_items":[{"id":"i1","quantity":"8","poured_quantity":"7.5"}]}""").asJsonObject)
            server.addOrder(phone, JsonParser().parse(
                """{"order_reference":"R-0","created_at":"2001-01-01T00:00:00Z","order_items":[{"id":"i0","quantity":"3","poured_quantity":"3"}]}""").asJsonObject)
        }
        orders.findViewById<View>(R.id.menuItemReport)!!.performClick()
        val report = Robolectric.buildActivity(ReportActivity::class.java, shadowOf(orders).nextStartedActivity).setup().get()
        DeviceNetwork.connect(report)
        val volume = { report.findViewById<TextView>(R.id.pouredVolumeValue)?.text?.toString().orEmpty() }
        // Waits for the unit suffix, so a text still loading is never compared.
        settle { volume().endsWith("yd³") }
        assertEquals("7.50 yd³", volume())
        // Only the title is among the toolbar's visible, non-empty texts.
        assertEquals(listOf("Report"), views(report.findViewById(R.id.toolbar)!!).filterIsInstance<TextView>()
            .filter { it.isShown && it.text.isNotEmpty() }.map { it.text.toString() })
    }

    @Test
    fun aStartDayPickedOnTheCalendarSetsThePeriod() {
        // The first of the month twelve months back; the order is created three days later, so it
        // falls inside the period that the picked start opens.
        val first = LocalDate.now().minusMonths(12).withDayOfMonth(1)
        val orders = SignedIn.currentOrders(server) { phone ->
            server.addOrder(phone, JsonParser().parse("""{"order_reference":"R-2","created_at":"${first.plusDays(3)}T12:00:00Z",
                "order_items":[{"id":"i2","quantity":"4","poured_quantity":"3"}]}""").asJsonObject)
        }
        orders.findViewById<View>(R.id.menuItemReport)!!.performClick()
        val report = Robolectric.buildActivity(ReportActivity::class.java, shadowOf(orders).nextStartedActivity).setup().get()
        DeviceNetwork.connect(report)
        // The drawer the menu opened closes, as after the enter animation (not drawn here, so not smoothly).
        report.closeLeftDrawer(false)
        val text = { id: Int -> report.findViewById<TextView>(id)?.text?.toString().orEmpty() }
        // Focusing the start field opens the calendar; no click is needed.
        report.findViewById<View>(R.id.startDate)!!.requestFocus()
        // The calendar's first day (a year back), the earliest it offers.
        val day = { views(report.window.decorView).filterIsInstance<CalendarDayTextView>().firstOrNull { it.text == "1" } }
        settle { day() != null }
        day()!!.performClick()
        // Only R-2's poured 3 counts in the new period, giving 3.00.
        settle { text(R.id.pouredVolumeValue) == "3.00 yd³" }
        assertEquals(AddressFormatter().format(first), text(R.id.startDate))
        // The end date lands two months after the picked start, because the period is cut to that
        // length.
        assertEquals(AddressFormatter().format(first.plusMonths(2)), text(R.id.endDate))
    }

    private fun settle(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // Checked once more after the loop, so a condition met right at the deadline still passes.
        if (!done()) throw AssertionError("not reached")
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is android.view.ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}
