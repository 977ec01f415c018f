/*
 * Models the geocoding reply as nullable results that carry address parts and a point, and sorts
 * results by how far their point lies from a given location. DistanceComparator turns each point
 * into a Location and measures to the reference in metres. Results that lack geometry or a point
 * sort after all others.
 */
package com.instabug.library

import android.location.Location

/** A Geocoding answer (GeocoderAddressParser reads it): its results, the nearest first once sorted. */
class GeocodeResponse(@JvmField val results: List<GeocodeResult>?)

/** One Geocoding result: its address parts, place id and point. */
class GeocodeResult(
    @JvmField val address_components: List<AddressPart>?,
    @JvmField val place_id: String?,
    @JvmField val geometry: ResultGeometry?,
)

/** One part of a Geocoding result's address (its long and short names and its types: route, locality, ...). */
class AddressPart(@JvmField val long_name: String?, @JvmField val short_name: String?, @JvmField val types: List<String>)

/** A Geocoding result's point. */
class ResultGeometry(@JvmField val location: GeoPoint?)

/** Results by their distance to [location] (those without a point last). */
class DistanceComparator<T : GeocodeResult>(private val location: Location) : Comparator<T> {
    override fun compare(a: T, b: T): Int = distance(a).compareTo(distance(b))

    /**
     * Two results without a point both yield Float.MAX_VALUE, so they compare equal.
     */
    private fun distance(result: GeocodeResult): Float = result.geometry?.location?.let {
        LatLngUtilsKt.toLocation(it.toLatLng()).distanceTo(location)
    } ?: Float.MAX_VALUE
}
