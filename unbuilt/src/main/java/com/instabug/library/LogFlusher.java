/*
 * Owns a LogStore and flushes logs on a timer. The constructor prepares the store under LogStore's
 * shared lock, then subscribes a two-second interval pipeline that runs on the IO executor through
 * filter, map and flush helpers, each given this instance.
 */
package com.instabug.library;

import android.content.Context;

import com.instabug.library.util.threading.PoolProvider;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

public class LogFlusher {
    public static final String TAG = com.instabug.library.logging.LogStore.class.getSimpleName();

    /**
     * A weak reference, so this object does not keep the context from being garbage collected.
     */
    public WeakReference<Context> contextRef;
    public com.instabug.library.logging.LogStore logger;

    public Subscription subscription;
    /**
     * A thread-safe queue, since the pipeline helpers that receive this instance run on the IO
     * executor.
     */
    public ConcurrentLinkedQueue<LogEntry> pendingLogs = new ConcurrentLinkedQueue<>();


    /**
     * <p>
     * Starts a task that runs every two seconds on the IO executor.
     */
    public LogFlusher(Context context) {
        logger = new com.instabug.library.logging.LogStore(context);

        final Context applicationContext = context;
        contextRef = new WeakReference<>(applicationContext);

        final com.instabug.library.logging.LogStore logger = this.logger;
        // Holding the static lock keeps prepare from overlapping other code that synchronizes on
        // it.
        synchronized (com.instabug.library.logging.LogStore.lock) {
            logger.prepare();
        }

        if (subscription == null) {
            // Each tick moves to the IO executor, passes IntervalFilter, is mapped by
            // IntervalMapper and is handled by FlushAction; FlushErrorHandler receives errors.
            subscription = EventStream.interval(2L, TimeUnit.SECONDS)
                    .observeOn(new ExecutorScheduler(PoolProvider.getInstance().getIOExecutor(), false))
                    .filter(new com.instabug.library.logging.IntervalFilter(this))
                    .map(new com.instabug.library.logging.IntervalMapper(this))
                    .subscribe(new com.instabug.library.logging.FlushAction(this), new com.instabug.library.logging.FlushErrorHandler(), Callbacks.EMPTY_ACTION, Callbacks.EMPTY_CONSUMER);
        }
    }
}
