/*
 * Observable that emits 0, 1, 2 and so on: the first value after delay, then one every period, in
 * the given unit and on the given scheduler. A TimerDisposable is both the scheduled task and the
 * subscriber's handle. It holds the scheduled resource, so disposing it cancels the schedule and
 * stops emission.
 */
package com.instabug.library;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class TimerObservable extends Observable<Long> {

    public final long delay;
    public final TimeUnit unit;
    public final Scheduler scheduler;

    public TimerObservable(long delay, long period, TimeUnit unit, Scheduler scheduler) {
        this.delay = delay;
        this.period = period;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    public final long period;

    @Override
    public void subscribeActual(ValueObserver<? super Long> observer) {
        TimerDisposable timerDisposable = new TimerDisposable(observer);
        // The observer receives the disposable before anything is scheduled, so it can dispose
        // early and setOnce then sees the DISPOSED marker.
        observer.setDisposable(timerDisposable);
        Scheduler rxScheduler = this.scheduler;
        // A PeriodicScheduler gets its own worker, which is stored as the resource. Disposing the
        // timer then disposes the worker and all its work.
        if (rxScheduler instanceof PeriodicScheduler) {
            Scheduler.Worker worker = rxScheduler.createWorker();
            DisposableHelper.setOnce(timerDisposable, worker);
            worker.schedulePeriodically(timerDisposable, this.delay, this.period, this.unit);
        } else {
            DisposableHelper.setOnce(timerDisposable, rxScheduler.schedulePeriodically(timerDisposable, this.delay, this.period, this.unit));
        }
    }

    /**
     * An AtomicReference holding the current scheduled resource. DisposableHelper swaps in
     * DISPOSED when the timer is disposed.
     */
    public static final class TimerDisposable extends AtomicReference<Disposable> implements Disposable, Runnable {

        /**
         * The next value to emit. It starts at 0 and is advanced only by run.
         */
        public long count;
        public final ValueObserver<? super Long> observer;

        public TimerDisposable(ValueObserver<? super Long> observer) {
            this.observer = observer;
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return get() == DisposableHelper.DISPOSED;
        }

        @Override
        public void run() {
            // After disposal, ticks emit nothing. Otherwise the current count is emitted and then
            // advanced, so the first three ticks emit 0, 1 and 2.
            if (get() != DisposableHelper.DISPOSED) {
                long count = this.count;
                this.count = count + 1;
                observer.onValue(count);
            }
        }
    }
}
