/*
 * Runs in the owner's lifecycleScope: once the owner is destroyed, the wait is cancelled and the
 * block never runs.
 */
package com.instabug.library

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch

/** Runs [block] with the map (or other deferred value) once it is ready, while [owner] lives. */
object ct1 {
    @JvmStatic
    fun <T> a(deferred: Deferred<T>, owner: LifecycleOwner, block: (T) -> Unit) {
        owner.lifecycleScope.launch { block(deferred.await()) }
    }
}
