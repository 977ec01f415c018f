/*
 * Drives an order-details map screen. On view creation it sets up the map controls and seeds the
 * view model's location from the order's geo point if none is stored yet. It then moves the camera
 * there, switches the map type from selectedTab and rebuilds markers each time detailsLiveData
 * changes. Camera moves and centerOnOrder write position and zoom back to the view model, so the
 * next onViewCreated restores what was last shown. Lifecycle calls not overridden here go to the
 * delegate.
 */
package com.instabug.library

import com.google.android.gms.maps.model.LatLng
import com.eltara.k.common.app.collectWhenStarted

class OrderDetailsMapPresenter(
    private val view: OrderDetailsMapContract.View,
    private val viewModel: OrderDetailsViewModel,
    private val navigator: OrderDetailsNavigation,
    private val delegate: LifecycleDelegate,
    private val markerMapper: MarkerMapper,
) : OrderDetailsMapContract.Presenter, LifecycleDelegate by delegate {

    override fun onViewCreated() {
        delegate.onViewCreated()

        view.setupMapControls()

        // The location is seeded only when none is stored, so a recreated view keeps the user's
        // last position instead of jumping back to the order.
        if (viewModel.locationState.successValue == null) {
            viewModel.getOrder()?.geoPoint?.toLatLng()?.let {
                viewModel.locationState.value = ResourceSuccess(it)
            }
        }

        viewModel.locationState.successValue?.let {
            view.moveCamera(it, viewModel.zoomLevel.value.toFloat())
        }

        viewModel.selectedTab.collectWhenStarted(view.viewLifecycleOwnerNonNull) {
            // Tab 1 selects the satellite map and tab 4 the normal map. Any other value leaves the
            // map type unchanged.
            when (it) {
                1 -> view.showSatelliteMap()
                4 -> view.showNormalMap()
                else -> Unit
            }
        }

        viewModel.detailsLiveData.observe(view.viewLifecycleOwnerNonNull) { showMarkers() }
    }

    override fun toggleZoom() {
        // Switches between the two map display modes (1 and 4).
        viewModel.selectedTab.value =
            if (viewModel.selectedTab.value == 1) {
                4
            } else {
                1
            }
    }

    override fun onCameraChanged(latLng: LatLng?, zoom: Float) {
        val oldZoom = viewModel.zoomLevel.value.toFloat()
        viewModel.zoomLevel.value = zoom
        // A null position still updates the zoom but keeps the previously stored location.
        if (latLng != null) {
            viewModel.locationState.value = ResourceSuccess(latLng)
        }
    }

    override fun centerOnOrder() {
        viewModel.getOrder()?.geoPoint?.let {
            viewModel.locationState.value = ResourceSuccess(it.toLatLng())
            // Zoom 17 is both stored and applied, so a recreated view restores the same zoom.
            viewModel.zoomLevel.value = 17f
            view.zoomToLocation(it.toLatLng(), 17f)
        }
    }

    /** The order's markers (its delivery point, its trucks, its job site) from what the view model holds, for the map. */
    private fun showMarkers() {
        // Without an order the previous markers stay in place.
        val order = viewModel.getOrder() ?: return
        // The job site gets a point only when both latitude and longitude are present; otherwise
        // its point is null.
        val site = viewModel.getOrderSite()?.let { Jobsite(it.id, it.name, it.latitude?.let { lat -> it.longitude?.let { lon -> GeoPoint(lat.toFloat(), lon.toFloat()) } }) }
        // A null itemsState yields an empty item list rather than skipping the update.
        view.locationsFlow.value = markerMapper.buildOrderPoints(site, order, viewModel.itemsState?.data.orEmpty())
    }

}
