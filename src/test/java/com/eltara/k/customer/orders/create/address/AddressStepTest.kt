package com.eltara.k.customer.orders.create.address

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eltara.k.customer.app.SignedIn
import com.eltara.k.customer.calendar.items.CalendarDayTextView
import com.eltara.k.customer.orders.create.CreateOrderActivity
import com.eltara.k.customer.standalone.R
import com.google.gson.Gson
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

/** The order form's delivery address step, from the logistics step's address row. */
@RunWith(RobolectricTestRunner::class)
class AddressStepTest {
    companion object {
        lateinit var server: ApiStandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = ApiStandInServer()
            System.setProperty("api.base.url", server.baseUrl())
            server.addPlace(place("p1", "12 Canal Street", "Canal Street", "12", "Manchester", "M1", "GB", 53.47, -2.23))
            server.addPlace(place("p2", "Canal Quay", "Quai du Canal", "3", "Lille", "59000", "FR", 50.63, 3.06))
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()

        private fun place(id: String, name: String, route: String, number: String, city: String, zip: String, country: String,
                          lat: Double, lng: Double) = Gson().fromJson("""{"place_id": "$id", "name": "$name", "lat": $lat, "lng": $lng,
            "address_components": [{"long_name": "$number", "short_name": "$number", "types": ["street_number"]},
            {"long_name": "$route", "short_name": "$route", "types": ["route"]},
            {"long_name": "$city", "short_name": "$city", "types": ["locality"]},
            {"long_name": "$zip", "short_name": "$zip", "types": ["postal_code"]},
            {"long_name": "$country", "short_name": "$country", "types": ["country"]}]}""", JsonObject::class.java)
    }

    @Test
    fun anAddressFoundBySearchIsTheOrdersDeliveryAddressOnTheSummaryAndAtTheStandIn() {
        var phone = ""
        val orders = SignedIn.currentOrders(server) {
            phone = it
            server.addJobSite(it, Gson().fromJson("""{"id": "s7", "name": "Mill Works", "company_id": "c1",
                "company": {"id": "c1", "name": "Acme Builders"}, "address": {"line1": "3 Old Road", "city": "Leeds", "zipcode": "LS1",
                "country": "GB"}}""", JsonObject::class.java))
            server.setRegion(it, Gson().fromJson("""{"system_id": "sys1", "default_product_item_uom": "CUBIC_METER",
                "default_water_added_uom": "LITER", "default_distance_uom": "KM", "default_unknown_mix_id": "mix-unknown"}""",
                JsonObject::class.java))
        }
        orders.findViewById<View>(R.id.menuNewOrderButton)!!.performClick()
        val form = Robolectric.buildActivity(CreateOrderActivity::class.java, shadowOf(orders).nextStartedActivity).setup().get()
        texts(form) { "Create order" in it }
        form.findViewById<View>(R.id.chooseJobSiteContainer)!!.performClick()
        texts(form) { "Mill Works" in it }
        val sites = form.findViewById<RecyclerView>(R.id.configs)!!
        (0 until sites.childCount).map { sites.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.jobSiteName)?.text == "Mill Works" }.performClick()
        texts(form) { "3 Old Road, LS1 Leeds" in it }

        // The address row opens the step on the map with the site's address; a query typed in the search lists the
        // places found in the site's country (the French one is not offered).
        form.findViewById<View>(R.id.chooseAddressContainer)!!.performClick()
        texts(form) { "Order address" in it }
        form.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)!!.setText("Canal")
        val found = texts(form) { "12 Canal Street" in it }
        assertTrue(found.toString(), "Manchester" in found && "Canal Quay" !in found)
        val list = form.findViewById<RecyclerView>(R.id.searchList)!!
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.addressTitle)?.text == "12 Canal Street" }.performClick()
        // Chosen, the map shows it under the pin; confirm makes it the step's address.
        texts(form) { form.findViewById<TextView>(R.id.pinTitle)?.text == "12 Canal Street" }
        assertTrue(form.findViewById<View>(R.id.confirm)!!.isEnabled)
        form.findViewById<View>(R.id.confirm)!!.performClick()
        val step = texts(form) { "Canal Street 12, M1 Manchester" in it }
        assertTrue(step.toString(), "Canal Street 12, M1 Manchester" in step)

        form.findViewById<View>(R.id.continueButton)!!.performClick()
        texts(form) { days(form).count { it.isEnabled } > 1 }
        days(form).filter { it.isEnabled }[1].performClick()
        val summary = texts(form) { "Place order" in it }
        assertTrue(summary.toString(), "Canal Street 12, M1 Manchester" in summary)
        form.findViewById<EditText>(R.id.summaryQuantity)!!.setText("6")
        form.findViewById<View>(R.id.placeOrderButton)!!.performClick()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (server.orders(phone).isNotEmpty()) break
            Thread.sleep(30)
        }
        val placed = server.orders(phone).single()
        val address = placed.getAsJsonObject("address")
        assertEquals(listOf("Canal Street 12", "Manchester", "M1", "GB"),
            listOf("line1", "city", "zipcode", "country").map { address.get(it).asString })
        assertEquals("53.47", placed.getAsJsonObject("location").get("lat").asString)
    }

    /** The texts an activity shows, once [done] holds for them (network answers come in real time). */
    private fun texts(activity: Activity, done: (List<String>) -> Boolean): List<String> {
        var texts = emptyList<String>()
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30))
            texts = mutableListOf<String>().also { collect(activity.window.decorView, it) }
            if (done(texts)) break
            Thread.sleep(30)
        }
        return texts
    }

    private fun collect(view: View, into: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) into += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
    }

    private fun days(activity: Activity): List<CalendarDayTextView> = views(activity.window.decorView)
        .filterIsInstance<CalendarDayTextView>().filter { it.isShown && it.text.isNotEmpty() }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}
