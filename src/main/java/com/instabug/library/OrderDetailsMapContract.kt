/*
 * Contracts between the order-details map screen and its presenter. The presenter sets markers
 * through the view's locationsFlow and drives the camera and the map type. The view forwards
 * lifecycle, permission, settings-result and my-location events through LifecycleDelegate, which
 * Presenter extends. The successValue extension reads the current data out of a StateFlow holding
 * a DataResource.
 */
package com.instabug.library

import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The order details' map screen (OrderDetailsMapFragment) and its presenter (OrderDetailsMapPresenter). */
interface OrderDetailsMapContract {
    interface View {
        /** The markers on the map: each new list replaces the markers shown. */
        val locationsFlow: MutableStateFlow<List<MapMarker>>
        val viewLifecycleOwnerNonNull: LifecycleOwner
        fun setupMapControls()
        fun moveCamera(location: LatLng, zoom: Float?)
        fun zoomToLocation(lng: LatLng, zoom: Float)
        fun showSatelliteMap()
        fun showNormalMap()
    }

    /**
     * Because Presenter extends LifecycleDelegate, the view needs one presenter reference for both
     * the user actions and the forwarded events.
     */
    interface Presenter : LifecycleDelegate {
        fun toggleZoom()
        fun onCameraChanged(latLng: LatLng?, zoom: Float)
        fun centerOnOrder()
    }
}

/** What the map screen hands on from its lifecycle, its permission and activity results and its my-location button. */
interface LifecycleDelegate {
    fun onViewCreated()
    fun onResume()
    fun onMyLocationClicked()
    fun onLocationPermissionGranted()
    fun onLocationPermissionDenied()
    /** Back from the location settings (request 101). */
    fun onLocationSettingsResult()
    /** Back from the location resolution dialog (request 102). */
    fun onLocationResolutionResult()
}

/** The order details screen's navigation as the map presenter is given it (it calls none of it). */
class OrderDetailsNavigation

/** The value of a successful result (null while loading, failed or empty). */
val <T> StateFlow<DataResource<T>>.successValue: T?
    get() = (value as? ResourceSuccess<T>)?.data
