/*
 * Launches a coroutine, only when owner.mapReference is null, that suspends until the map view
 * provider's callback delivers an xc1, and keeps the launched Job in mapReference.
 */
package com.instabug.library

import com.eltara.k.common.order.map.LifecycleFriendlyMapReferenceWithOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ft1(private val owner: LifecycleFriendlyMapReferenceWithOwner) {

    /**
     * Starts waiting for the map once; later calls only log that it is already initialized.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        if (owner.mapReference == null) {
            // The Job is assigned as soon as launch returns, before any map arrives, so a repeat
            // call during loading sees it as non-null.
            owner.mapReference = scope.launch {
                suspendCoroutine<xc1> { continuation ->
                    owner.mapViewProvider.c().a(object : gh2 {
                        override fun b(map: xc1) {
                            com.google.android.gms.maps.a.a(owner.mapViewProvider.c().context.applicationContext)
                            continuation.resume(map)
                        }
                    })
                }
            }
        } else {
            Logger.verbose("UI", "Map already initialized")
        }
    }
}
