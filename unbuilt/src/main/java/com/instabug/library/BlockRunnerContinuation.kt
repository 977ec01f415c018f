package com.instabug.library

import kotlinx.coroutines.CoroutineScope

// Runs the block against the live data in the given scope, then reports completion.
internal suspend fun <T> BlockRunner<T>.maybeRun(scope: CoroutineScope) {
    val liveDataScope = LiveDataScopeImpl(liveData, scope.coroutineContext)
    // onDone runs only if block completes; an exception or cancellation skips it.
    block(liveDataScope)
    onDone()
}
