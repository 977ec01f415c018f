/*
 * Waits for a prerequisite future, then starts the worker and passes its result to the completer;
 * any failure goes to the completer instead.
 */
package com.instabug.library;

public class WorkerExecutionRunnable implements Runnable {
    public final WorkerWrapper workerWrapper;
    public final ListenableFuture future;
    public final SettableFuture completer;

    public WorkerExecutionRunnable(WorkerWrapper workerWrapper, ListenableFuture future, SettableFuture completer) {
        this.workerWrapper = workerWrapper;
        this.future = future;
        this.completer = completer;
    }

    @Override
    public void run() {
        try {
            // Blocks this thread; if the future failed, get throws and the worker is never
            // started.
            future.get();
            WorkLogger.get().debug(WorkerWrapper.TAG, String.format("Starting work for %s", workerWrapper.workSpec.id));
            // Start the worker and hand its result to the completer.
            workerWrapper.result = workerWrapper.worker.startWork();
            completer.set(workerWrapper.result);
        } catch (Throwable e) {
            // Catching Throwable means errors from startWork also reach the completer instead of
            // the thread.
            completer.setException(e);
        }
    }
}
