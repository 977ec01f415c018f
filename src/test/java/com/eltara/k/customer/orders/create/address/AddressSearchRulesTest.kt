/*
 * Checks, under Robolectric, how the address step picks one address from a Geocoding answer and
 * orders the addresses its search finds. The first two tests call GeocoderAddressParser and the
 * LocationInfo constructor directly on hand-built values. The third test builds an
 * AddressChooserModel from three parts: a Places search whose API base URL comes from the
 * api.base.url system property, set to a local test server; an in-memory Room history; and a
 * CoroutineHelper. It then polls the main looper until the model's search reports success. The
 * property is set before the model and its search are built.
 */
package com.eltara.k.customer.orders.create.address

import android.os.Looper
import androidx.room.Room
import com.eltara.k.customer.orders.create.address.history.HistoryDatabase
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.instabug.library.AddressChooserModel
import com.instabug.library.AddressPart
import com.instabug.library.CoroutineHelper
import com.instabug.library.DefaultLiveDataFactory
import com.instabug.library.GeoPoint
import com.instabug.library.GeocodeResponse
import com.instabug.library.GeocodeResult
import com.instabug.library.GeocoderAddressParser
import com.instabug.library.LocationInfo
import com.instabug.library.PlacesAddressSearch
import com.instabug.library.ResourceSuccess
import com.instabug.library.SiteModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiStandInServer
import java.time.Duration

/** The rules the address step's search rests on: the Geocoding answer's address, and the found addresses' order. */
@RunWith(RobolectricTestRunner::class)
class AddressSearchRulesTest {
    /**
     * Builds a Geocoding result from (type, long name) pairs. Each part's short name is the first
     * two characters of its long name, so "England" gets "En", which is the state the first test
     * expects. The result's point is at latitude lat and longitude 0.
     */
    private fun result(id: String, lat: Float, vararg parts: Pair<String, String>) =
        GeocodeResult(parts.map { AddressPart(it.second, it.second.take(2), listOf(it.first)) }, id, com.instabug.library.ResultGeometry(GeoPoint(lat, 0f)))

    @Test
    fun theGeocodedAddressIsTheNearestWithAStreetNumberElseWithARouteAndNoneWithoutOne() {
        val parser = GeocoderAddressParser()
        val near = result("near", 1f, "route" to "Mill Lane", "locality" to "York")
        val far = result("far", 3f, "route" to "Dock Road", "street_number" to "7", "locality" to "Hull", "postal_code" to "HU1",
            "administrative_area_level_1" to "England", "country" to "GB")
        // The answer lists farther, near and far in that order. near (latitude 1) has only a
        // route, while far (3) and farther (5) both have street numbers. far wins as the nearer of
        // those two to the given point (0, 0), and the picked address takes that given point
        // rather than its own latitude of 3.
        val farther = result("farther", 5f, "route" to "Quay", "street_number" to "9")
        // A result with a street number wins over a nearer one without; the given point is the address's.
        val picked = parser.parseGeocodeResponse(GeocodeResponse(listOf(farther, near, far)), "Dock Road 7, Hull", LatLng(0.0, 0.0))!!
        assertEquals("far" to (0.0 to 0.0), picked.id to (picked.latitude to picked.longitude))
        val info: LocationInfo = picked.location!!
        // line1 joins route and street number as "Dock Road 7". The state is the two-letter short
        // name of administrative_area_level_1, while zipcode and country come from postal_code and
        // country.
        assertEquals(listOf("Dock Road 7", "Hull", "En", "HU1", "GB"), listOf(info.line1, info.city, info.state, info.zipcode, info.country))
        // Without one, the first with a route (in the answer's order when no point is given), at the result's point.
        val routeOnly = parser.parseGeocodeResponse(GeocodeResponse(listOf(result("none", 2f, "locality" to "Leeds"), near)), "Mill Lane", null)!!
        assertEquals("near" to 1.0, routeOnly.id to routeOnly.latitude)
        assertEquals("Mill Lane", routeOnly.location!!.line1)
        // An answer whose only result has neither a route nor a street number gives null, not an
        // address.
        assertNull(parser.parseGeocodeResponse(GeocodeResponse(listOf(result("none", 2f, "locality" to "Leeds"))), "Leeds", null))
    }

    /** An address built with a default mask keeps each given part whose bit is clear; the set bits give empty parts. */
    @Test
    fun anAddressBuiltWithADefaultMaskKeepsItsGivenParts() {
        // 0x3C sets bits 2 to 5, which are the positions of the four null arguments (the third to
        // sixth parts). Those come out as empty strings in the expected value, and every other
        // given part is kept.
        val info = LocationInfo("Dock Road 7", "Unit 2", null, null, null, null, "Hull", "England", "East Riding", "Yorkshire", "HU1", "GB", 0x3C)
        assertEquals(LocationInfo("Dock Road 7", "Unit 2", "", "", "", "", "Hull", "England", "East Riding", "Yorkshire", "HU1", "GB"), info)
    }

    @Test
    fun theSitesRecentAddressesComeFirstThenThePlacesFoundInTheSitesCountryWithoutRepeats() {
        // The server holds three places whose names contain "canal": p1 and p2 in GB and p3 in FR.
        // p3 is expected to be left out, because the site's country is GB.
        val server = ApiStandInServer()
        try {
            fun place(id: String, name: String, country: String) = Gson().fromJson("""{"place_id": "$id", "name": "$name", "lat": 1, "lng": 2,
                "address_components": [{"long_name": "$country", "short_name": "$country", "types": ["country"]}]}""", JsonObject::class.java)
            server.addPlace(place("p1", "Canal Street", "GB"))
            server.addPlace(place("p2", "Canal Road", "GB"))
            server.addPlace(place("p3", "Quai du Canal", "FR"))
            val context = RuntimeEnvironment.getApplication()
            val history = Room.inMemoryDatabaseBuilder(context, HistoryDatabase::class.java).allowMainThreadQueries().build()
            val kept = """{"line1":"Canal Road","city":"Leeds"}"""
            // History rows: site s1 has p2 (lastUsed 2) and p8 (lastUsed 1), and s2 has p9. Each
            // row's city gets its place id appended, as in "Leeds p2". Raw SQL writes lastUsed
            // exactly as given.
            for ((site, place, used) in listOf(Triple("s1", "p2", 2L), Triple("s2", "p9", 3L), Triple("s1", "p8", 1L))) {
                history.openHelper.writableDatabase.execSQL("INSERT INTO localAddress (googleId, jobSiteId, lastUsed, address, latitude, longitude) " +
                    "VALUES (?, ?, ?, ?, 1, 2)", arrayOf(place, site, used, kept.replace("Leeds", "Leeds $place")))
            }
            System.setProperty("api.base.url", server.baseUrl())
            val model = AddressChooserModel(context, PlacesAddressSearch(Places.createClient(context), android.os.Handler(Looper.getMainLooper()),
                GeocoderAddressParser(), DefaultLiveDataFactory(), CoroutineHelper()), history.localAddressDao(), CoroutineHelper())
            // The site's location has only its country set, to "GB", and the search is run for s1
            // alone, so p9 of s2 is not expected.
            model.searchAddresses("canal", SiteModel("s1", "Mill", location = LocationInfo("", "", "", "", "", "", "", "", "", "", "", "GB")))
            // Polls at most 200 times. Each pass advances the main looper by 30 ms of looper time,
            // then sleeps 20 ms of real time so background work can also finish. The loop stops
            // early once the value is a ResourceSuccess.
            for (i in 0 until 200) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30))
                if (model.e.value is ResourceSuccess) break
                Thread.sleep(20)
            }
            // s1's kept addresses, the last used first; then the places found in GB, the kept p2 not again.
            assertEquals(listOf("p2", "p8", "p1"), (model.e.value as ResourceSuccess).data.map { it.placeId })
        } finally {
            // Runs in finally, so the server is stopped even when an assertion fails.
            server.stop()
        }
    }
}
