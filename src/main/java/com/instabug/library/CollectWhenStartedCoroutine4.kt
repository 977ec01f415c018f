package com.instabug.library

import kotlinx.coroutines.flow.Flow

/** Collects [flow], passing each value to [block]. */
class CollectWhenStartedCoroutine<T>(
    private val flow: Flow<T>,
    private val block: suspend (T) -> Unit
) {
    /**
     * Suspends until the flow completes; each value is handled in order, and the next is not taken
     * until block returns.
     */
    suspend operator fun invoke() = flow.collect { value -> block(value) }
}
