/*
 * Delivers a task's outcome to a completion listener when run: it reads the listener the registry
 * entry holds at that moment and calls onComplete with the task and error, doing nothing if the
 * entry holds no listener by then.
 */
package com.instabug.library;

public class CallbackNotifier implements Runnable {
    public final Exception error;
    public final TaskListenerRegistry.Entry listenerHolder;
    public final PendingTask task;

    public CallbackNotifier(TaskListenerRegistry.Entry entry, PendingTask pendingTask, Exception exception) {
        this.listenerHolder = entry;
        this.task = pendingTask;
        this.error = exception;
    }

    @Override // java.lang.Runnable
    public void run() {
        PendingTask.CompletionListener listener = this.listenerHolder.listener;
        if (listener != null) {
            listener.onComplete(this.task, this.error);
        }
    }
}
