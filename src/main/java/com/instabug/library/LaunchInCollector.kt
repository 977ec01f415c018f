package com.instabug.library

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

/**
 * Collects [flow] to completion, ignoring the emitted values.
 */
class LaunchInCollector(
    private val flow: Flow<Any>,
) {
    /**
     * The scope is not used; collection runs in the caller's coroutine and suspends until the flow
     * completes.
     */
    suspend operator fun invoke(
        scope: CoroutineScope,
    ) {
        flow.collect()
    }
}
