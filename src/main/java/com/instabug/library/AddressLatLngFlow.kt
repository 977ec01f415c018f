/*
 * Turns a flow of possibly null addresses into a flow of map coordinates, emitting a LatLng only
 * when both latitude and longitude are present.
 */
package com.instabug.library

import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * LatLng flow of an address
 */
class AddressLatLngFlow(
    private val upstream: Flow<AddressModel?>
) : Flow<LatLng> {
    override suspend fun collect(collector: FlowCollector<LatLng>) {
        upstream.collect(object : FlowCollector<AddressModel?> {
            override suspend fun emit(value: AddressModel?) {
                val latitude = value?.latitude?.toDouble()
                val longitude = value?.longitude?.toDouble()
                val latLng = if (latitude != null && longitude != null) {
                    LatLng(latitude, longitude)
                } else {
                    null
                }
                // A null address, or one missing either coordinate, emits nothing, so downstream
                // never sees null and may get fewer values than upstream.
                if (latLng != null) {
                    collector.emit(latLng)
                }
            }
        })
    }
}
