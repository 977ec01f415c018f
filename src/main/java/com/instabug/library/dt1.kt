/*
 * Fixed at construction, the same SupportMapFragment instance is returned on every call.
 */
package com.instabug.library

import com.google.android.gms.maps.SupportMapFragment

/** Gives the map fragment whose map a LifecycleFriendlyMapReferenceFromMapFragment waits for. */
class dt1(private val fragment: SupportMapFragment) {
    fun getMapFragment(): SupportMapFragment = fragment
}
