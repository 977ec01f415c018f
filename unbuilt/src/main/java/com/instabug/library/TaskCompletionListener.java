/*
 * Adapts one of three listener kinds to a task-completion callback and records which one in kind:
 * 0 for any completion, 1 for failures only, 2 for successes only. onComplete filters the task by
 * kind and, if the listener is present, hands a CompletionRunnable to executor. The listener
 * therefore runs on that executor rather than on the thread that completes the task.
 */
package com.instabug.library;

import java.util.concurrent.Executor;

public final class TaskCompletionListener<ResultT> implements TaskHandler<ResultT> {
    public final Object lock = new Object();
    /**
     * Any value other than 0 or 1 follows the success path in onComplete.
     */
    public final int kind;
    public final Executor executor;
    public final Object listener;

    public TaskCompletionListener(Executor executor, TaskCompleteListener completeListener) {
        this.kind = 0;
        this.executor = executor;
        this.listener = completeListener;
    }

    public TaskCompletionListener(Executor executor, TaskFailureListener failureListener) {
        this.kind = 1;
        this.executor = executor;
        this.listener = failureListener;
    }

    public TaskCompletionListener(Executor executor, TaskSuccessListener successListener) {
        this.kind = 2;
        this.executor = executor;
        this.listener = successListener;
    }

    @Override
    public final void onComplete(TaskState task) {
        switch (this.kind) {
            case 0:
                // lock guards only the listener null check; the runnable is submitted outside it.
                synchronized (this.lock) {
                    TaskCompleteListener completeListener = (TaskCompleteListener) this.listener;
                    if (completeListener == null) {
                        return;
                    }
                }
                this.executor.execute(new CompletionRunnable(this, task));
                return;
            case 1:
                // Successful tasks never reach a failure listener.
                if (task.isSuccessful()) {
                    return;
                }
                synchronized (this.lock) {
                    TaskFailureListener failureListener = (TaskFailureListener) this.listener;
                    if (failureListener == null) {
                        return;
                    }
                }
                // The null FailureTag only selects the CompletionRunnable constructor for failure
                // listeners; the SuccessTag below does the same for success listeners.
                this.executor.execute(new CompletionRunnable(this, task, (FailureTag) null));
                return;
            default:
                if (task.isSuccessful()) {
                    synchronized (this.lock) {
                        TaskSuccessListener successListener = (TaskSuccessListener) this.listener;
                        if (successListener == null) {
                            return;
                        }
                    }
                    this.executor.execute(new CompletionRunnable(this, task, (SuccessTag) null));
                }
                return;
        }
    }
}
