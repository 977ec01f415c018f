package com.instabug.library;

import android.os.Looper;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Awaits a {@link Result3}, also when called from the app's main thread.
 */
public final class TaskAwaiter {
    /**
     * Executor on which the awaited task's completion listener runs.
     */
    public static final ExecutorService continuationExecutor =
            ExecutorFactory.newNamedExecutor("awaitEvenIfOnMainThread task continuation executor");

    /**
     * Returns the task's result or throws: cancellation, IllegalStateException with the task's
     * error, or a timeout.
     */
    public static <T> T await(Result3<T> task) throws InterruptedException, TimeoutException {
        CountDownLatch countDownLatch = new CountDownLatch(1);
        // The listener runs on its own executor, so it can count down even while the main thread
        // waits.
        task.addOnCompleteListener(continuationExecutor, new LatchCountDownListener(countDownLatch));

        // On the main thread wait at most 4 seconds; elsewhere block until the task completes.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            countDownLatch.await(4, TimeUnit.SECONDS);
        } else {
            countDownLatch.await();
        }

        // The check order matters: after a timed-out wait an unfinished task falls through to
        // TimeoutException.
        if (task.isSuccessful()) {
            return task.getResult();
        } else if (task.isCanceled()) {
            throw new CancellationException("Task is already canceled");
        } else if (task.isComplete()) {
            throw new IllegalStateException(task.getException());
        } else {
            throw new TimeoutException();
        }
    }

}
