/*
 * Cancels and awaits the previous value's transform job, then launches a new job for each value.
 */
package com.instabug.library

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class LatestFlowCollector<T, R>(
    private val previousFlow: Ref.ObjectRef<Job?>,
    private val scope: CoroutineScope,
    private val outer: ChannelFlowTransformLatest<T, R>,
    private val collector: FlowCollector<R>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        previousFlow.element?.let {
            it.cancel(kr())
            // Joining makes sure the old transform has finished before the new one can emit to the
            // shared collector.
            it.join() // Join the previous flow
        }
        // The new job is stored so the next value can cancel it.
        previousFlow.element = scope.launch(start = CoroutineStart.UNDISPATCHED) {
            // Undispatched so it immediately invokes 1st block of outer.transform
            outer.transform.invoke(collector, value)
        }
    }
}
