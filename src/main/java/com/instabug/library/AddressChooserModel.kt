/*
 * Backs the address step's screen with LiveData. A search merges the site's saved addresses with
 * place autocomplete results into the suggestion list. A chosen suggestion becomes a full address
 * either directly or by fetching the place, and the device's last known location serves as my
 * location. Searches can overlap, so a counter lets only the latest one publish. The remaining
 * members are plain flags and holders the screen sets and reads back.
 */
package com.instabug.library

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.util.Date

/**
 * The address step's model (c4; AddressSearchViewModel is its real-named form, written against Places and location
 * repositories that are nowhere): the address being chosen, my location, and the search of a query: the job site's
 * recent addresses (HistoryDatabase's localAddress) that match it, then the places the Places client finds for it
 * (in the site's country, else the device's), loading until both are in.
 */
class AddressChooserModel(
    private val context: Context,
    private val search: PlacesAddressSearch,
    private val history: cv1,
    private val coroutineHelper: CoroutineHelper,
) : c4 {
    /** The found addresses of the latest query. */
    @JvmField val e = MutableLiveData<DataResource<List<z4>>?>()
    private val selected = MutableLiveData<AddressModel?>()
    private val location = MutableLiveData<DataResource<GeoPoint>>()
    private val loading = MutableLiveData(false)
    private var locationEnabled = false
    private var selectionMode = false
    private var mapVisible = false
    private var editable = false
    /**
     * Counts searches; each search keeps its own number so an older, slower search can tell it has
     * been overtaken.
     */
    private var query = 0
    /** The job site of the latest search. */
    var site: SiteModel? = null

    override fun searchAddresses(query: String, site: SiteModel?) {
        val current = ++this.query
        this.site = site
        // Suggestions show as loading at once, before the 300 ms delay and the history query.
        e.value = LoadingResult()
        val places = MutableLiveData<DataResource<List<z4>>?>()
        // A blank or missing site country falls back to the first locale's country; for example, a
        // site with country "" on a device set to Germany searches in "DE".
        val country = site?.location?.country?.takeIf { it.isNotBlank() } ?: context.resources.configuration.locales[0].country
        // Dropping every pending callback debounces typing, so a query replaced within 300 ms
        // never reaches autocomplete.
        search.handler.removeCallbacksAndMessages(null)
        search.handler.postDelayed(AutocompleteRunnable(search, places, query, null, country), 300)
        coroutineHelper.scope().launch {
            // The query is wrapped in % on both sides for the history lookup. A saved address with
            // no title is labelled by its first address line, or by empty text.
            val recent = (history.e(site?.id, "%$query%") as List<AddressModel>).map {
                z4(it.id, it.title ?: it.location?.line1.orEmpty(), it.location?.city.orEmpty(), it)
            }
            // Suspends until autocomplete posts its first non-null result to places.
            val found = places.asFlow().filterNotNull().first()
            // For example, if searches 3 and 4 overlap and 3 finishes last, it sees 4 here and
            // drops its result.
            if (current != this@AddressChooserModel.query) return@launch
            // A recent address comes first; the same place found again is not listed twice.
            e.value = if (found is ResourceSuccess) ResourceSuccess(recent + found.data.filter { place -> recent.none { it.placeId == place.placeId } })
                else found
        }
    }

    override fun getSuggestions(): LiveData<DataResource<List<z4>>?> = e

    /** The found address's details: a recent one as it is kept, a place as the Places client gives it. */
    override fun X2(requestParams: z4): LiveData<DataResource<AddressModel>> {
        val result = MutableLiveData<DataResource<AddressModel>>(LoadingResult())
        // A suggestion that already carries an address needs no lookup; one with neither an
        // address nor a place id fails with "no place".
        if (requestParams.address != null || requestParams.placeId == null) {
            result.value = requestParams.address?.let { ResourceSuccess(it) } ?: NetworkFailureResult(IllegalArgumentException("no place"), null)
            return result
        }
        search.placesClient.fetchPlace(FetchPlaceRequest.builder(requestParams.placeId, PlacesAddressSearch.PLACE_FIELDS).build())
            .addOnSuccessListener { result.value = ResourceSuccess(address(it.place)) }
            .addOnFailureListener { result.value = NetworkFailureResult(it, null) }
        return result
    }

    /** A place's address (for the searched job site, as the step's other addresses): street (route, then number), locality, region, district, postal code and country. */
    private fun address(place: Place): AddressModel {
        val parts = place.addressComponents.asList()
        fun part(type: String, short: Boolean = false) =
            search.localAddressMapper.findComponentByType(parts, type)?.let { if (short) it.shortName else it.name }.orEmpty()
        // For example, route "Main St" with number "12" gives "Main St 12"; with no number it
        // gives "Main St", and with neither it gives "".
        val street = listOf(part("route"), part("street_number")).filter { it.isNotEmpty() }.joinToString(" ")
        // Region, district and country take the component's short name, the rest its long name; a
        // missing component and the unused lines stay empty.
        val info = LocationInfo(street, "", "", "", "", "", part("locality"), part("administrative_area_level_1", true),
            part("administrative_area_level_2", true), "", part("postal_code"), part("country", true))
        // The site id comes from the latest search's site, not from the place.
        return AddressModel(place.id, place.name, site?.id, Date(), info, place.latLng.latitude, place.latLng.longitude)
    }

    /** The job site's own address. */
    override fun Y3(jobsite: SiteModel?): LiveData<DataResource<AddressModel>> = MutableLiveData(
        ResourceSuccess(AddressModel(null, jobsite?.name, jobsite?.id, Date(), jobsite?.location, jobsite?.latitude, jobsite?.longitude)))

    /** The point under the pin (no geocoder: the point alone). */
    override fun Z2(currentLatLng: LatLng, jobsite: SiteModel?): LiveData<DataResource<AddressModel>> = MutableLiveData(
        ResourceSuccess(AddressModel(null, null, jobsite?.id, Date(), null, currentLatLng.latitude, currentLatLng.longitude)))

    override fun G3(addressModel: AddressModel?) {
        selected.value = addressModel
    }

    override fun K2(): LiveData<AddressModel?> = selected

    override fun D(): LiveData<DataResource<GeoPoint>> = location

    /** My location, from the device's last known fix; without the permission, the error says so. */
    @SuppressLint("MissingPermission")
    override fun i() {
        // Without fine location permission no lookup is tried; this check in j is why the lint
        // warning can be suppressed.
        if (!j()) {
            location.value = NetworkFailureResult(Throwable("NO_LOCATION_PERMISSION_KEY"), null)
            return
        }
        val manager = context.getSystemService(LocationManager::class.java)!!
        // Takes the last known fix of the first enabled provider that has one. No fresh fix is
        // requested, so a device with none gives NO_LOCATION.
        val fix = manager.getProviders(true).firstNotNullOfOrNull { manager.getLastKnownLocation(it) }
        location.value = fix?.let { ResourceSuccess(GeoPoint(it.latitude.toFloat(), it.longitude.toFloat())) }
            ?: NetworkFailureResult(Throwable("NO_LOCATION"), null)
    }

    override fun j(): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /**
     * True only after i has published a successful fix.
     */
    override fun L(): Boolean = (location.value as? ResourceSuccess)?.data != null

    override fun x(expanded: Boolean) {
        locationEnabled = expanded
    }

    override fun p(): Boolean = locationEnabled

    override fun Q4(selectionMode: Boolean) {
        this.selectionMode = selectionMode
    }

    override fun n(): Boolean = selectionMode

    override fun V0(visible: Boolean) {
        mapVisible = visible
    }

    override fun B0(): Boolean = mapVisible

    override fun t1(editable: Boolean) {
        this.editable = editable
    }

    override fun g4(): Boolean = editable

    override fun f(busy: Boolean) {
        loading.value = busy
    }

    override fun l2(): LiveData<Boolean> = loading
}
