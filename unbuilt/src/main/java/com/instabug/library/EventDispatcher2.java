/*
 * Hands an event to each of its subscribers by submitting a SubscriberEventTask to that
 * subscriber's executor. create returns the queued variant, whose single queue is shared by all
 * threads and drained by whichever thread is dispatching. The per-thread variant keeps a queue and
 * a dispatching flag for each thread, so an event posted during a dispatch on the same thread
 * waits until the current event has reached all its subscribers.
 */
package com.instabug.library;

import com.google.common.eventbus.Subscriber;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class EventDispatcher2 {
    public abstract void dispatch(Object obj, Iterator<Subscriber> it);

    public static EventDispatcher2 create() {
        return new QueuedDispatcher();
    }

    public static final class QueuedDispatcher extends EventDispatcher2 {
        public final ConcurrentLinkedQueue<QueuedEvent> queue;

        private QueuedDispatcher() {
            super();
            this.queue = new ConcurrentLinkedQueue<>();
        }

        @Override
        public void dispatch(Object obj, Iterator<Subscriber> it) {
            // The iterator passed in must be an IteratorUtils.ChainedIterator, otherwise this cast
            // throws ClassCastException.
            IteratorUtils.ChainedIterator<Subscriber> subscribers = (IteratorUtils.ChainedIterator) it;
            while (subscribers.hasNext()) {
                this.queue.add(new QueuedEvent(obj, subscribers.next()));
            }
            // Because the queue is shared, a thread may drain and execute pairs that another
            // thread enqueued; draining stops at the first poll that finds the queue empty.
            while (true) {
                QueuedEvent poll = this.queue.poll();
                if (poll != null) {
                    poll.subscriber.executor.execute(new SubscriberEventTask(poll.subscriber, poll.event));
                } else {
                    return;
                }
            }
        }

        public static final class QueuedEvent {
            public final Object event;
            public final Subscriber subscriber;

            public QueuedEvent(Object obj, Subscriber subscriber) {
                this.event = obj;
                this.subscriber = subscriber;
            }
        }
    }

    public static final class PerThreadDispatcher extends EventDispatcher2 {
        public final ThreadLocal<Queue<PerThreadEvent>> eventQueues = new ThreadLocal<Queue<PerThreadEvent>>() {
            @Override
            public Queue<PerThreadEvent> initialValue() {
                return new ArrayDeque<>();
            }
        };
        public final ThreadLocal<Boolean> dispatching = new ThreadLocal<Boolean>() {
            @Override
            public Boolean initialValue() {
                return Boolean.FALSE;
            }
        };

        private PerThreadDispatcher() {
            super();
        }

        @Override
        public void dispatch(Object obj, Iterator<Subscriber> it) {
            Queue<PerThreadEvent> queue = this.eventQueues.get();
            queue.offer(new PerThreadEvent(obj, it));
            // Only the outermost call on a thread drains the queue. A nested call, for example
            // from a subscriber whose executor runs tasks inline, just enqueues its event and
            // returns.
            if (!this.dispatching.get().booleanValue()) {
                this.dispatching.set(Boolean.TRUE);
                try {
                    while (true) {
                        PerThreadEvent poll = queue.poll();
                        if (poll != null) {
                            while (poll.subscribers.hasNext()) {
                                Subscriber subscriber = poll.subscribers.next();
                                subscriber.executor.execute(new SubscriberEventTask(subscriber, poll.event));
                            }
                        } else {
                            return;
                        }
                    }
                } finally {
                    // Removing both thread locals resets the thread for its next dispatch; if an
                    // executor throws, any events still queued on this thread are dropped together
                    // with the queue.
                    this.dispatching.remove();
                    this.eventQueues.remove();
                }
            }
        }

        public static final class PerThreadEvent {
            public final Object event;
            public final Iterator<Subscriber> subscribers;

            public PerThreadEvent(Object obj, Iterator it) {
                this.event = obj;
                this.subscribers = it;
            }
        }
    }
}
