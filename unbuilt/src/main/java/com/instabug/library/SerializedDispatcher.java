/*
 * Wraps the main dispatcher with a pending TaskQueue: a block is either queued behind pending ones
 * or dispatched to the main dispatcher together with the queue.
 */
package com.instabug.library;

import kotlin.jvm.internal.Intrinsics;

public final class SerializedDispatcher extends CachedResult {
    public final TaskQueue pendingQueue = new TaskQueue();

    @Override
    public boolean isDispatchNeeded(DispatchContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        DispatcherHolder dispatchers = DispatcherHolder.INSTANCE;
        CachedResult dispatcher = MainDispatchers.INSTANCE.getDispatcher();
        boolean needed;
        // Dispatch is needed when the main dispatcher needs it or when tasks are already pending.
        if (!dispatcher.isDispatchNeeded(context)) {
            needed = !this.pendingQueue.isEmpty();
        } else {
            needed = true;
        }

        return needed;
    }

    @Override
    public void dispatch(DispatchContext context, Runnable block) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(block, "block");
        TaskQueue pendingQueue = this.pendingQueue;
        DispatcherHolder dispatchers = DispatcherHolder.INSTANCE;
        CachedResult dispatcher = MainDispatchers.INSTANCE.getDispatcher();
        // A block is queued directly only when no main dispatch is needed and the queue already
        // holds tasks; an empty queue sends it through the main dispatcher.
        if (!dispatcher.isDispatchNeeded(context) && !pendingQueue.isEmpty()) {
            pendingQueue.enqueue(block);
        } else {
            dispatcher.dispatch(context, new TaskQueueRunnable(pendingQueue, block));
        }
    }
}
