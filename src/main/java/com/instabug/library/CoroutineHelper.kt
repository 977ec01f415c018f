/*
 * Hands out a main-thread scope, an IO scope and the Default and IO dispatchers, under several
 * alias names that all return the same few objects. The class has no scope annotation, so each
 * injection builds a new helper with its own scopes.
 */
package com.instabug.library

import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The app's coroutine scopes and dispatchers: [scope] runs on the main thread (list adapters apply
 * diffs there), [dispatcher] is for CPU work off it, the io members for blocking calls. Each
 * scope has a supervisor job, so one failed child does not cancel the others.
 */
class CoroutineHelper @Inject constructor() {
    /**
     * Main.immediate runs a launched block at once when the caller is already on the main thread,
     * instead of posting it.
     */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    val coroutineScope: CoroutineScope get() = scope
    val IOScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val dispatcher: CoroutineDispatcher get() = Dispatchers.Default
    val ioDispatcher: CoroutineDispatcher get() = Dispatchers.IO

    /**
     * scope, coroutineScope and mainScope return the same instance; dispatcher, context and
     * backgroundContext give Default; ioDispatcher, io and ioContext give IO.
     */
    fun scope(): CoroutineScope = scope
    fun coroutineScope(): CoroutineScope = scope
    fun mainScope(): CoroutineScope = scope
    fun ioScope(): CoroutineScope = IOScope
    fun dispatcher(): CoroutineDispatcher = dispatcher
    fun context(): CoroutineContext = dispatcher
    fun backgroundContext(): CoroutineContext = dispatcher
    fun ioDispatcher(): CoroutineDispatcher = ioDispatcher
    fun io(): CoroutineContext = ioDispatcher
    fun ioContext(): CoroutineContext = ioDispatcher

    fun launchBackground(block: suspend CoroutineScope.() -> Unit): Job = IOScope.launch(block = block)
}
