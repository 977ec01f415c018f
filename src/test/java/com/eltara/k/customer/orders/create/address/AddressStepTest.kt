package com.eltara.k.customer.orders.create.address

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eltara.k.customer.app.SignedIn
import com.eltara.k.customer.orders.create.CreateOrderActivity
import com.eltara.k.customer.standalone.R
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.junit.AfterClass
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
            fun place(id: String, name: String, country: String) = Gson().fromJson("""{"place_id": "$id", "name": "$name",
                "lat": 1, "lng": 2, "address_components": [{"long_name": "$country", "short_name": "$country", "types": ["country"]}]}""",
                JsonObject::class.java)
            server.addPlace(place("p1", "12 Canal Street", "GB"))
            server.addPlace(place("p2", "Canal Quay", "FR"))
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    @Test
    fun aQueryTypedInTheSearchListsOnlyThePlacesFoundInTheSitesCountry() {
        val orders = SignedIn.currentOrders(server) {
            server.addJobSite(it, Gson().fromJson("""{"id": "s7", "name": "Mill Works", "company_id": "c1",
                "company": {"id": "c1", "name": "Acme Builders"}, "address": {"line1": "3 Old Road", "city": "Leeds", "zipcode": "LS1",
                "country": "GB"}}""", JsonObject::class.java))
        }
        orders.findViewById<View>(R.id.menuNewOrderButton)!!.performClick()
        val form = Robolectric.buildActivity(CreateOrderActivity::class.java, shadowOf(orders).nextStartedActivity).setup().get()
        texts(form) { "Create order" in it }
        form.findViewById<View>(R.id.chooseJobSiteContainer)!!.performClick()
        texts(form) { "Mill Works" in it }
        form.findViewById<RecyclerView>(R.id.configs)!!.let { l -> (0 until l.childCount).map { l.getChildAt(it) } }
            .first { it.findViewById<TextView>(R.id.jobSiteName)?.text == "Mill Works" }.performClick()
        texts(form) { "3 Old Road, LS1 Leeds" in it }

        // The address row opens the step; a query typed in the search lists the places found in the site's country
        // (the French one is not offered). The combined path to a placed order is CreateOrderTest's.
        form.findViewById<View>(R.id.chooseAddressContainer)!!.performClick()
        texts(form) { "Order address" in it }
        form.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)!!.setText("Canal")
        val found = texts(form) { "12 Canal Street" in it }
        assertTrue(found.toString(), "Canal Quay" !in found)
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
}
