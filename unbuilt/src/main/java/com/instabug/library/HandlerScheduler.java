/*
 * Schedules Runnables on an Android Handler for RxJava code. Tasks posted directly by the
 * scheduler and tasks from a HandlerWorker are both wrapped in a ScheduledRunnable, which can be
 * removed on its own and forwards any thrown error to RxJavaPlugins. A worker tags each message
 * with itself so that dispose can drop all of its pending work; once disposed, it returns
 * EmptyDisposableTask.INSTANCE instead of scheduling.
 */
package com.instabug.library;

import android.os.Handler;
import android.os.Message;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends TaskScheduler {
    public final Handler handler;

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public TaskScheduler.Worker createWorker() {
        return new HandlerWorker(handler);
    }

    @Override
    public DisposableTask schedule(Runnable run, long delay, TimeUnit unit) {
        Objects.requireNonNull(run, "run == null");
        Objects.requireNonNull(unit, "unit == null");

        // onSchedule lets a registered plugin hook wrap the task before it is posted.
        Runnable decorated = RxJavaPlugins.onSchedule(run);
        ScheduledRunnable scheduled = new ScheduledRunnable(handler, decorated);
        // The delay is converted to whole milliseconds, so 500 microseconds becomes 0 and the task
        // is queued with no delay.
        handler.postDelayed(scheduled, unit.toMillis(delay));
        return scheduled;
    }

    public static final class HandlerWorker extends TaskScheduler.Worker {
        public final Handler handler;
        public volatile boolean disposed;

        public HandlerWorker(Handler handler) {
            this.handler = handler;
        }

        @Override
        public DisposableTask schedule(Runnable run, long delay, TimeUnit unit) {
            Objects.requireNonNull(run, "run == null");
            Objects.requireNonNull(unit, "unit == null");

            if (disposed) {
                return EmptyDisposableTask.INSTANCE;
            }

            Runnable decorated = RxJavaPlugins.onSchedule(run);
            ScheduledRunnable scheduled = new ScheduledRunnable(handler, decorated);
            Message message = Message.obtain(handler, scheduled);
            message.obj = this; // token for removeCallbacksAndMessages
            handler.sendMessageDelayed(message, unit.toMillis(delay));

            // dispose may run on another thread between the first check and the send. Checking
            // again removes the task just queued, so nothing from a disposed worker stays pending.
            if (disposed) {
                handler.removeCallbacks(scheduled);
                return EmptyDisposableTask.INSTANCE;
            }

            return scheduled;
        }

        @Override
        public void dispose() {
            disposed = true;
            // Every message this worker sent carries it as obj, so this single call removes all of
            // its pending tasks.
            handler.removeCallbacksAndMessages(this);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }

    public static final class ScheduledRunnable implements Runnable, DisposableTask {
        public final Handler handler;
        public final Runnable runnable;
        public volatile boolean disposed;

        public ScheduledRunnable(Handler handler, Runnable runnable) {
            this.handler = handler;
            this.runnable = runnable;
        }

        @Override
        public void run() {
            try {
                runnable.run();
            } catch (Throwable t) {
                RxJavaPlugins.onError(t);
            }
        }

        @Override
        public void dispose() {
            disposed = true;
            handler.removeCallbacks(this);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
