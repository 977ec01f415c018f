/*
 * Launches a collection for each inner flow the source emits, bounded by a shared semaphore.
 */
package com.instabug.library

import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

class MergeCollector<T>(
    private val job: Job?,
    private val semaphore: Semaphore,
    private val scope: FlowCollector2<T>,
    private val channel: ChannelCollector<T>
) : FlowCollector<Flow<T>> {

    override suspend fun emit(value: Flow<T>) {
        job?.ensureActive()
        // Suspends the upstream until a running inner flow releases its permit.
        semaphore.acquire()
        scope.launch { collectChild(value, channel, semaphore) }
    }
}
