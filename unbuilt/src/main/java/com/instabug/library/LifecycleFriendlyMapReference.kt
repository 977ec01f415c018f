/*
 * Ties a Google Map view to an Android lifecycle. The two await extensions wait for the deferred
 * GoogleMap in the owner's lifecycleScope and run the action once the owner is at least CREATED or
 * STARTED. obtainMapOwner caches one reference per MapView in a view tag, which is cleared when
 * the owner is destroyed.
 */
package com.instabug.library

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.eltara.k.common.app.doOnDestroy
import com.eltara.k.common.order.map.LifecycleFriendlyMapReferenceWithOwner
import com.eltara.k.customer.standalone.R
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

fun Deferred<GoogleMap>.awaitWhenCreated(
    lifecycleOwner: LifecycleOwner,
    action: (GoogleMap) -> Unit
): Job = lifecycleOwner.lifecycleScope.launchWhenCreated {
    action(await())
}

fun Deferred<GoogleMap>.awaitWhenStarted(
    lifecycleOwner: LifecycleOwner,
    action: (GoogleMap) -> Unit
): Job = lifecycleOwner.lifecycleScope.launchWhenStarted {
    action(await())
}

fun MapView.obtainMapOwner(lifecycleOwner: LifecycleOwner): LifecycleFriendlyMapReference {
    // Reusing the tag makes repeated calls on one view return the same reference, which keeps the
    // lifecycle owner from the first call.
    var ref = getTag(R.id.mapTag) as? LifecycleFriendlyMapReferenceWithOwner
    if (ref == null) {
        ref = LifecycleFriendlyMapReferenceWithOwner(
            mapGetter = { this },
            lifecycleOwnerGetter = { lifecycleOwner }
        )
        setTag(R.id.mapTag, ref)
        // Clearing the tag on destroy lets a later call build a new reference for a new owner.
        lifecycleOwner.doOnDestroy {
            setTag(R.id.mapTag, null)
        }
    }
    return ref
}
