/*
 * Backs an address search screen: it combines place autocomplete results with locally saved
 * addresses into one suggestion list, keeps the chosen address and looks up the device's current
 * location. searchAddresses attaches the two repository streams to the suggestions mediator.
 * mergeResults turns their current states into loading, error, or a merged list whose successful
 * form always ends with a choose-on-map entry and a footer entry. A location request checks
 * permission first and then location settings, and listeners on the main thread write into the
 * location LiveData. The other overrides store or expose UI flags and repository results.
 */
package com.instabug.library

import androidx.lifecycle.ViewModel

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.lifecycle.LiveData
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.maps.model.LatLng
import com.eltara.k.common.app.orBlank
import com.eltara.customer.orders.create.address.list.AddressSource
import com.instabug.library.DataResource

class AddressSearchViewModel(
    private val googlePlacesAutoCompleteRepository: GooglePlacesAutoCompleteRepository,
    private val addressHistoryRepository: AddressHistoryRepository,
    private val addressUtils: AddressUtils,
    val fusedLocationClient: FusedLocationClient,
    private val settingsClient: SettingsClient,
    private val context: Context,
    private val geoCoderHelper: PlacesRepository,
    liveDataFactory: LiveDataFactory
) : ViewModel(),
    OrderDetailsMapFactory {

    /**
     * Mediator fed by the current places and saved-address streams; in this class only
     * mergeResults writes loading, error or success into it.
     */
    private val suggestionsLiveData = liveDataFactory.createMediatorLiveData<DataResource<List<AddressListItem>>?>()
    private val selectedAddressLiveData = liveDataFactory.createLiveData<AddressModel?>()

    /**
     * Its loading state also serves as the guard that makes requestCurrentLocation ignore calls
     * while a request is in flight.
     */
    private val locationLiveData = liveDataFactory.createResultLiveData<GeoPoint>()
    private val loadingLiveData = liveDataFactory.createLiveData<Boolean>()

    private var locationEnabled = false

    /**
     * Site id passed to the repositories. searchAddresses, reverseGeocode and searchInCountry
     * overwrite it, and the last two write null when no site is given.
     */
    private var selectedId: String? = null

    private var mapVisible: Boolean = false

    private var pickerOpen: Boolean = false

    private var locationResolved: Boolean = false

    /**
     * Kept so the next search can detach this stream from the mediator before attaching new ones.
     */
    private var placesSource: LiveData<*>? = null

    private var localDbSource: LiveData<*>? = null

    /**
     * Searches places and the locally saved addresses for the query and
     * merges both results into the suggestions.
     */
    override fun searchAddresses(
        query: String,
        site: SiteModel?
    ) {
        // Without a site nothing changes: selectedId, the attached sources and the current
        // suggestions stay as they were.
        if (site == null) {
            return
        }

        selectedId = site.id
        val location = site.location

        // The site's own country takes priority, with the device locale as the fallback; for
        // example, a site without a location on an en-GB device searches in "GB".
        val countryCode =
            if (location != null && !TextChecks.isEmpty(location.country)) {
                location.country
            } else {
                getUserCountry()
            }

        val placesLiveData =
            googlePlacesAutoCompleteRepository.searchPlaces(query, selectedId, countryCode ?: getUserCountry())

        val localDbLiveData = addressHistoryRepository.getLocalSavedAddresses(selectedId, query)

        // Old sources must be removed before these references are replaced, or they could never be
        // detached and stale results would keep reaching the mediator. MediatorLiveData also
        // rejects re-adding a source with a different observer.
        placesSource?.let { suggestionsLiveData.removeSource(it) }
        localDbSource?.let { suggestionsLiveData.removeSource(it) }
        placesSource = placesLiveData
        localDbSource = localDbLiveData

        // Merge both sources whenever either of them changes
        suggestionsLiveData.addSource(
            placesLiveData,
            OrderOptionsInjector(this, placesLiveData, localDbLiveData, 0)
        )

        // Each call replaces the sources attached by the previous search.
        suggestionsLiveData.addSource(
            localDbLiveData,
            OrderOptionsInjector(this, placesLiveData, localDbLiveData, 1)
        )
    }

    override fun onItemSelected(
        orderOptionData: Any?,
        site: SiteModel?
    ) {
        // The cast throws for any non-null value that is not an AddressListItem. A null item
        // clears the selection, and site is unused.
        val item = orderOptionData as AddressListItem?
        selectedAddressLiveData.setValue(item?.address)
    }

    override fun requestCurrentLocation() {
        // While a request is still loading, further calls return immediately.
        if (locationLiveData.isLoading()) {
            return
        }
        locationLiveData.markLoading()
        if (hasLocationPermission()) {
            val locationRequest = LocationRequest()
            locationRequest.H(LocationRequest.PRIORITY_HIGH_ACCURACY)
            locationRequest.F(100L)
            locationRequest.G(1)

            // Location settings are checked for this single request. The success listener receives
            // the request and the LiveData, while failure and cancellation both report into the
            // same LiveData.
            val task = settingsClient.checkLocationSettings(
                LocationSettingsRequest(
                    ArrayList<LocationRequest>().apply { add(locationRequest) },
                    false,
                    false,
                    null
                )
            )
            val executor = TaskExecutors.MAIN_THREAD
            task.addOnSuccessListener(
                executor,
                LocationSettingsSuccessListener(this, locationRequest, locationLiveData)
            )
            task.addOnFailureListener(executor, LocationTaskListener(locationLiveData, 4))
            task.addOnCanceledListener(executor, LocationTaskListener(locationLiveData, 5))
        } else {
            // No permission prompt is shown here; observers instead get an error whose message is
            // the key string.
            locationLiveData.markError(
                Throwable("NO_LOCATION_PERMISSION_KEY")
            )
        }
    }

    /**
     * Returns true if there is a location result.
     */
    override fun hasLocationResult(): Boolean {
        // Returns false before any value arrives and for any value that carries no data.
        return locationLiveData.value?.data() != null
    }

    override fun getLocationResult(): LiveData<DataResource<GeoPoint>> {
        return locationLiveData
    }

    override fun setLocationEnabled(locationEnabled: Boolean) {
        this.locationEnabled = locationEnabled
    }

    /**
     * Returns true if location permission is granted.
     */
    override fun hasLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(context, ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
    }

    override fun getLocationEnabled(): Boolean {
        return locationEnabled
    }

    override fun isLocationResolved(): Boolean {
        return locationResolved
    }

    override fun setLocationResolved(locationResolved: Boolean) {
        this.locationResolved = locationResolved
    }

    override fun getSuggestions(): LiveData<DataResource<List<AddressListItem>>?> {
        return suggestionsLiveData
    }

    override fun setSelectedAddress(bv: AddressModel?) {
        selectedAddressLiveData.setValue(bv)
    }

    override fun getSelectedAddress(): LiveData<AddressModel?> {
        return selectedAddressLiveData
    }

    override fun fetchPlaceDetails(item: AddressListItem): LiveData<DataResource<AddressModel>> {
        return googlePlacesAutoCompleteRepository.fetchPlaceDetails(item)
    }

    override fun setMapVisible(n: Boolean) {
        this.mapVisible = n
    }

    override fun getMapVisible(): Boolean {
        return mapVisible
    }

    override fun setPickerOpen(
        o: Boolean
    ) {
        pickerOpen = o
    }

    override fun isPickerOpen(): Boolean {
        return pickerOpen
    }

    override fun reverseGeocode(lng: LatLng, site: SiteModel?): LiveData<DataResource<AddressModel>> {
        selectedId = site?.id
        return geoCoderHelper.getLocationDetails(lng, selectedId)
    }

    override fun setLoading(z: Boolean) {
        loadingLiveData.setValue(z)
    }

    override fun getLoading(): LiveData<Boolean> = loadingLiveData

    override fun searchInCountry(site: SiteModel?): LiveData<DataResource<AddressModel>> {
        selectedId = site?.id
        val country =
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                // The search text is the localized country display name, not the two-letter code.
                // Above API N the first entry of the locale list is read; otherwise the single
                // locale field is used.
                context.resources.configuration.locales[0].displayCountry
            } else {
                context.resources.configuration.locale.displayCountry
            }

        return geoCoderHelper.getCountryLocation(country, selectedId)
    }

    /**
     * Returns the region code of the primary locale, used when the site has no country, and falls
     * back to "US" only if that code is null.
     */
    fun getUserCountry(): String {
        return (
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                context.resources.configuration.locales[0].country
            } else {
                context.resources.configuration.locale.country
            }
            ) ?: "US"
    }

    /**
     * Loading outranks error, and error outranks success, so one slow stream hides the other's
     * result. If no branch matches, the mediator keeps its previous value.
     */
    fun mergeResults(
        placesLiveData: LiveData<DataResource<List<AddressListItem>>?>,
        localDbLiveData: LiveData<DataResource<List<AddressModel>>?>
    ) {
        // Still loading
        if (placesLiveData.isLoading() || localDbLiveData.isLoading()) {
            suggestionsLiveData.markLoading()
            return
        }

        if (placesLiveData.isError() || localDbLiveData.isError()) {
            // The places error is reported first; the local error is used only when places has
            // none.
            suggestionsLiveData.markError(placesLiveData.value?.error() ?: localDbLiveData.value?.error())
            return
        } else if (placesLiveData.isSuccess() && localDbLiveData.isSuccess()) {
            // Both successful
            val listLocal = localDbLiveData.value?.data()
            // Convert local addresses to list items
            val localSuggestions =
                listLocal?.map { localAddress ->

                    val textAddress = localAddress.address

                    // Construct formatted address
                    val formattedAddress =
                        if (textAddress == null) {
                            null
                        } else {
                            // The parts are joined with ", ": for example, parts "1 Main St",
                            // "Springfield" and "US" become "1 Main St, Springfield, US".
                            listOf(
                                textAddress.street.orBlank(),
                                addressUtils.getFormattedAddress(textAddress, false),
                                textAddress.country.orBlank()
                            ).joinToString()
                        }.let {
                            // With no textAddress this also yields null, because the fallback
                            // reads through the same null.
                            if (TextChecks.isEmpty(it)) textAddress?.formatedAddress else it
                        }

                    // Saved addresses are tagged as recent searches and keep the whole model,
                    // which the selection check below compares.
                    AddressListItem(
                        address = localAddress,
                        id = localAddress.id,
                        text = localAddress.text,
                        primary = localAddress.primary,
                        location = textAddress?.id,
                        formattedAddress = formattedAddress,
                        source = AddressSource.RECENT_SEARCH
                    )
                } ?: emptyList()

            val listDeviceSuggestions = placesLiveData.value?.data() ?: emptyList()

            // Saved addresses come first, then places: 2 saved and 3 places give 5 items, and 7
            // once the map and footer entries are added.
            val mergedList = localSuggestions + listDeviceSuggestions

            val selectedAddressModel = selectedAddressLiveData.value

            // Mark the first item matching the selected address
            if (selectedAddressModel != null) {
                // Only the first match is flagged, matched either by equality or by id; flags
                // already set on other items are not cleared.
                mergedList.firstOrNull {
                    it.address == selectedAddressModel || it.id == selectedAddressModel.id
                }?.selected = true
            }

            // Unlike the footer, the choose-on-map entry is made checkable.
            val mapAddressListItem =
                AddressListItem(source = AddressSource.CHOOSE_ON_MAP).apply {
                    checkable = true
                }

            val unionResults = mergedList + mapAddressListItem

            val footerAddressListItem =
                AddressListItem(source = AddressSource.GOOGLE_FOOTER)

            val footerSuggestions = unionResults + footerAddressListItem

            suggestionsLiveData.markSuccess(footerSuggestions)
        }
    }
}
