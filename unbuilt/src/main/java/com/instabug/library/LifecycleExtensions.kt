/*
 * Runs a suspending block only while a lifecycle is at least a given state. It uses a controller
 * that feeds a serialized dispatcher's queue and is tied to the caller's job.
 */
package com.instabug.library

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

suspend fun <T> Lifecycle.whenStateAtLeast(minState: Lifecycle.State, block: suspend CoroutineScope.() -> T): T =
    withContext(Dispatchers.Main.immediate) {
        // A Job must be in the context, or this fails with IllegalStateException.
        val parentScope = coroutineContext[Job]
            ?: error("when[State] methods should have a parent job")

        val dispatcher = SerializedDispatcher()
        val controller = LifecycleController(this@whenStateAtLeast, minState, dispatcher.dispatchQueue, parentScope)

        try {
            withContext(dispatcher, block)
        } finally {
            // Finishes the controller whether the block returns or throws.
            controller.finish()
        }
    }
