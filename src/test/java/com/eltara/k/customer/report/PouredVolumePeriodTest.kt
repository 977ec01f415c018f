/*
 * Opens the report screen from the drawer against a local test server and checks the poured volume
 * per week. Three orders are seeded: one today and two seven days back, with poured quantities 2,
 * 3 and 1.5. Once the total appears, the test opens the poured volume view and reads the TextViews
 * under volumes as its rows. settle idles the main looper in 100 ms steps and fails after 150
 * rounds.
 */
package com.eltara.k.customer.report

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.eltara.k.customer.app.DeviceNetwork
import com.eltara.k.customer.app.SignedIn
import com.eltara.k.customer.standalone.R
import com.google.gson.JsonParser
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.WeekFields
import stubs.server.ApiStandInServer
import java.util.Locale

/**
 * The reports screen from the drawer, its poured volume opened: the chosen period's (the last two weeks) poured
 * volume per week, the two orders of one week added up, a whole week named by its number.
 */
@RunWith(RobolectricTestRunner::class)
class PouredVolumePeriodTest {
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
    fun showsThePeriodsPouredVolumePerWeek() {
        val lastWeek = LocalDate.now().minusDays(7)
        val orders = SignedIn.currentOrders(server) { phone ->
            for ((day, poured) in listOf(LocalDate.now() to "2", lastWeek to "3", lastWeek to "1.5")) {
                server.addOrder(phone, JsonParser().parse("""{"order_reference":"R-$poured","local_start_datetime":"${day.atTime(7, 0)}",
                    "order_items":[{"id":"i$poured","quantity":"8","poured_quantity":"$poured"}]}""").asJsonObject)
            }
        }
        orders.findViewById<View>(R.id.menuItemReport)!!.performClick()
        val report = Robolectric.buildActivity(ReportActivity::class.java, shadowOf(orders).nextStartedActivity).setup().get()
        DeviceNetwork.connect(report)
        settle { report.findViewById<TextView>(R.id.pouredVolumeValue)?.text?.isNotEmpty() == true }
        report.findViewById<View>(R.id.pouredVolume)!!.performClick()
        // Re-read on each call. While volumes is not yet there it falls back to the whole window,
        // so the wait on the row count keeps polling.
        val rows = { views(report.findViewById(R.id.volumes) ?: report.window.decorView).filterIsInstance<TextView>().map { it.text.toString() } }
        settle { rows().size == 2 }
        // The week number of the day a week back, under the default locale's week rules, which the
        // row's label is expected to use.
        val week = lastWeek.get(WeekFields.of(Locale.getDefault()).weekOfYear())
        // 3 + 1.5 gives 4.50 for last week, which is the first row.
        assertEquals("Calendar week: $week: 4.50 yd³", rows()[0])
        // Only this week's total of 2.00 is checked; its label is not pinned.
        assertEquals(true, rows()[1].endsWith(": 2.00 yd³"))
    }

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
