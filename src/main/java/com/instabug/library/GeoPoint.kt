/*
 * Holds a latitude and longitude as floats and widens them to a Maps LatLng.
 */
package com.instabug.library

/** A map position in degrees. */
data class GeoPoint(@JvmField val lat: Float, @JvmField val lon: Float) {
    fun toLatLng() = com.google.android.gms.maps.model.LatLng(lat.toDouble(), lon.toDouble())
}
