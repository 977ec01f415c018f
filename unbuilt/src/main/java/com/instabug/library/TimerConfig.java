/*
 * Holds timing settings for collection: one-minute and five-minute delays, a delegate and a time
 * window. It also provides a bounded collector of long values and a scheduler for
 * garbage-collection runs. GcScheduler is an inner class, so each instance belongs to a
 * TimerConfig.
 */
package com.instabug.library;

import java.util.Comparator;
import java.util.PriorityQueue;
import java.util.concurrent.TimeUnit;

public class TimerConfig {

    /**
     * Delays in milliseconds: 60000 and 300000.
     */
    public static final long ONE_MINUTE = TimeUnit.MINUTES.toMillis(1);
    public static final long FIVE_MINUTES = TimeUnit.MINUTES.toMillis(5);

    public final CollectionDelegate delegate;
    public final TimeWindow window;

    public TimerConfig(CollectionDelegate delegate, TimeWindow window) {
        this.delegate = delegate;
        this.window = window;
    }

    public static class ConfigOptions {
        public ConfigOptions(boolean flag, int firstCount, int secondCount, int thirdCount) {
        }
    }

    public static class TimeWindow {
        public final long timestamp;

        public TimeWindow(long timestamp, int firstLimit, int secondLimit) {
            this.timestamp = timestamp;
        }
    }

    /**
     * Keeps up to {@code capacity} values; once full, a value smaller than the head of the queue replaces it.
     */
    public static class TopNCollector {
        public static final Comparator<Long> ORDER = SortComparator.LONG_DESC;

        public final int capacity;
        public final PriorityQueue<Long> heap;

        public TopNCollector(int capacity) {
            this.capacity = capacity;
            // The capacity must be at least 1, since PriorityQueue rejects a smaller initial
            // capacity with IllegalArgumentException.
            this.heap = new PriorityQueue<>(capacity, ORDER);
        }

        public void add(Long val) {
            if (heap.size() < capacity) {
                heap.add(val);
            } else {
                final Long top = heap.peek();
                // This test uses numeric order, whatever ORDER is. With capacity 2 holding 5 and
                // 9, and 9 at the head, adding 7 drops 9 and adding 10 is ignored.
                if (val < top) {
                    heap.poll();
                    heap.add(val);
                }
            }
        }
    }

    /**
     * Schedules garbage collection after one minute, or after five once {@code useLongInterval} is set.
     */
    public class GcScheduler implements MarkerInterface {
        public final TaskScheduler scheduler;
        public final CollectionListener listener;

        public boolean useLongInterval = false;

        public GcScheduler(TaskScheduler scheduler, CollectionListener listener) {
            this.scheduler = scheduler;
            this.listener = listener;
        }

        public final void scheduleGarbageCollection() {
            // The flag is read at each call, so changing it affects only the next scheduled run.
            long delay = useLongInterval ? FIVE_MINUTES : ONE_MINUTE;
            scheduler.schedule(TaskScheduler.TaskId.GARBAGE_COLLECTION, delay, new DispatchRunnable(this));
        }
    }
}
