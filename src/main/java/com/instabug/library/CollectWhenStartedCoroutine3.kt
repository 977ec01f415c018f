/*
 * Collects the flow only while the lifecycle owner is at least started, passing each emitted value
 * to the given action.
 */
package com.instabug.library

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenStarted
import kotlinx.coroutines.flow.Flow

suspend fun <T> Flow<T>.collectWhenStarted(
    lifecycleOwner: LifecycleOwner,
    collectorAction: suspend (T) -> Unit
) =
    lifecycleOwner.whenStarted {
        this@collectWhenStarted.collect {
            collectorAction(it)
        }
    }
