/*
 * A LiveData that runs a suspend block through a BlockRunner while it has observers, and stops the
 * block after a timeout once they leave. onActive drops any pending cancellation and starts the
 * block if no job is running. onInactive schedules a delayed cancellation. When onDone clears the
 * launcher, both callbacks stop doing anything.
 */
package com.instabug.library

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** A coroutine-managed LiveData with lifecycle controls. */
class ManagedLiveData<T>(
    context: CoroutineContext,
    timeoutInMs: Long,
    block: suspend LiveDataScope<T>.() -> Unit
) : MutableLiveData<T>() {

    /**
     * The SupervisorJob is parented to the context's Job, so cancelling that Job cancels the
     * block. Because context is added after Main.immediate, its dispatcher wins if it has one.
     */
    var launcher: BlockRunner<T>? = BlockRunner(
        liveData = this,
        block = block,
        timeoutInMs = timeoutInMs,
        scope = CoroutineScope(context = Dispatchers.Main.immediate + context + SupervisorJob(context[Job])),
        onDone = {
            launcher = null
        }
    )

    /** Has no effect. */
    suspend fun clearSource() {
    }

    /**
     * Drops a pending cancellation and starts the block unless it is already running.
     */
    override fun onActive() {
        super.onActive()
        launcher?.run {
            cancellationJob?.cancel()
            cancellationJob = null
            if (runningJob == null) {
                runningJob = scope.launch {  runBlock() }
            }
        }
    }

    override fun onInactive() {
        super.onInactive()
        launcher?.run {
            // This throws IllegalStateException if a cancellation is still pending. onActive
            // clears it, so two onInactive calls in a row fail.
            check(cancellationJob == null) {
                "Cancel call cannot happen without a maybeRun"
            }
            cancellationJob = scope.launch(Dispatchers.Main.immediate) {
                delay(timeoutInMs)
                // Observers may have returned during the delay, so the block is cancelled only if
                // none are active.
                if (!liveData.hasActiveObservers()) {
                    runningJob?.cancel()
                    runningJob = null
                }
            }
        }
    }
}
