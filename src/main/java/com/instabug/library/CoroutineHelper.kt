package com.instabug.library

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Scopes and dispatchers for the app's work that outlives a screen; a failed job does not cancel
 * the others.
 */
class CoroutineHelper {
    val dispatcher: CoroutineDispatcher = Dispatchers.Default
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + dispatcher)
    val ioScope: CoroutineScope = CoroutineScope(SupervisorJob() + ioDispatcher)
}
