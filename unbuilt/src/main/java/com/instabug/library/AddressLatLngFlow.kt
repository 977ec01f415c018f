package com.instabug.library

import com.google.android.gms.maps.model.LatLng

/**
 * LatLng flow of an address
 */
class AddressLatLngFlow(
    private val upstream: Flow2<AddressModel?>
) : Flow2<LatLng> {
    override suspend fun collect(collector: FlowCollector2<LatLng>) {
        upstream.collect(object : FlowCollector2<AddressModel?> {
            override suspend fun emit(value: AddressModel?) {
                // Either coordinate missing or the address itself null drops the value rather than
                // emitting a placeholder.
                val latitude = value?.latitude?.toDouble()
                val longitude = value?.longitude?.toDouble()
                // Only a full pair becomes a LatLng, so collectors never see a half-known
                // position.
                val latLng = if (latitude != null && longitude != null) {
                    LatLng(latitude, longitude)
                } else {
                    null
                }
                if (latLng != null) {
                    collector.emit(latLng)
                }
            }
        })
    }
}
