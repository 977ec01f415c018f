package com.instabug.library

import kotlinx.coroutines.CoroutineDispatcher

public abstract class EventLoop : CoroutineDispatcher() {
    /**
     * Shared uses add 1 and unconfined uses add 1 shl 32, so both counts fit in one Long: one
     * unconfined use plus two shared uses gives 4294967298.
     */
    private var useCount: Long = 0L // == 0 initially, changed by incrementUseCount and decrementUseCount

    /**
     * Set to `true` once this loop is used for work that is not unconfined.
     * Only then does [decrementUseCount] shut the loop down when [useCount]
     * drops to zero or below.
     */
    private var shared = false
    private var unconfinedQueue: ArrayQueue<QueuedTask<*>>? = null


    /**
     * processes next event in this event loop
     */
    public open fun processNextEvent(): Long {
        // With an empty queue this returns Long.MAX_VALUE; after running one task it returns 0.
        if (!processUnconfinedEvent()) return Long.MAX_VALUE
        return 0
    }

    /**
     * Runs the next queued unconfined task. Returns `true` if a task was run.
     */
    public fun processUnconfinedEvent(): Boolean {
        val queue = unconfinedQueue ?: return false
        val task = queue.removeFirstOrNull() ?: return false
        task.run()
        return true
    }

    /**
     * Adds a use of this loop. A use that is not unconfined marks the loop as shared.
     */
    public fun incrementUseCount(unconfined: Boolean = false) {
        useCount += useCountDelta(unconfined)
        if (!unconfined) shared = true
    }

    public fun useCountDelta(unconfined: Boolean): Long =
        if (unconfined) 1L shl 32 else 1L // unconfined uses are counted in the upper 32 bits

    /**
     * Removes a use of this loop and shuts a shared loop down once it is no longer used.
     */
    public fun decrementUseCount(unconfined: Boolean = false) {
        useCount -= useCountDelta(unconfined)
        // The loop shuts down only once every use is gone, and only if a shared use was ever
        // added.
        if (useCount > 0) return
        if (shared) shutdown()
    }

    public val isUnconfinedActive: Boolean
        get() = useCount >= useCountDelta(unconfined = true)


    public fun enqueue(task: QueuedTask<*>) {
        // The queue is created on the first enqueue, so a loop that never enqueues needs no queue.
        if (unconfinedQueue == null) {
            unconfinedQueue = ArrayQueue()
        }
        unconfinedQueue!!.addLast(task)
    }

    public open fun shutdown() {}

    public companion object {
        const val INITIAL_COUNT = 0
    }
}
