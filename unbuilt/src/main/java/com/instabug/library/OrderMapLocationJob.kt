/*
 * Centres the map on the order's location at the model's zoom, then gives the map controller a
 * callback built from this item and the controller.
 */
package com.instabug.library

import kotlinx.coroutines.flow.first

suspend fun OrderDetailMapItem.bindMapLocation(mapController: MapController) {
    // waits for the first result that carries a location
    val mapLocation = MapLocationFlow(orderDetailsModel.mapLocation).first()

    val zoom = orderDetailsModel.zoom.value.toFloat()

    mapController.moveCamera(CameraUpdates.newLatLngZoom(mapLocation, zoom))

    mapController.setCallback(
        AwaitWhenCreatedAction(
            this,
            mapController
        )
    )
}
