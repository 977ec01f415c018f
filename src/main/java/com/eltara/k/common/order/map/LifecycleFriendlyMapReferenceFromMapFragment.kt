/*
 * Gives the host fragment's map as a Deferred that restarts for each new view. On a read from a
 * view owner it hasn't seen before, a drops the old Deferred and runs MapInitializeCoroutine2 in
 * that owner's scope. Later reads from the same view return the stored value.
 */
package com.eltara.k.common.order.map

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.GoogleMap
import com.instabug.library.MapInitializeCoroutine2
import com.instabug.library.at1
import com.instabug.library.dt1
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import kotlin.reflect.KProperty

/**
 * A map fragment's Google map as a property: for each view of [hostFragment], [MapInitializeCoroutine2] starts
 * waiting for the map in the view's scope on the first read; the value completes when the map is ready.
 */
class LifecycleFriendlyMapReferenceFromMapFragment(
    val hostFragment: Fragment,
    val mapFragmentProvider: dt1,
) : at1() {
    var mapReference: Deferred<GoogleMap>? = null
    private var owner: LifecycleOwner? = null

    override fun a(thisRef: Fragment, property: KProperty<*>): Deferred<GoogleMap> {
        val viewOwner = hostFragment.viewLifecycleOwner
        if (owner != viewOwner) {
            owner = viewOwner
            mapReference = null
            // UNDISPATCHED runs the block on this thread up to its first suspension before launch
            // returns, and the !! below needs mapReference to be set by then.
            viewOwner.lifecycleScope.launch(start = CoroutineStart.UNDISPATCHED) { MapInitializeCoroutine2(this@LifecycleFriendlyMapReferenceFromMapFragment)() }
        }
        return mapReference!!
    }
}
