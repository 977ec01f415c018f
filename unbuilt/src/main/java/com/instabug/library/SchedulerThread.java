/*
 * A worker thread that drains a blocking queue of ScheduledTask objects for its owning service.
 * run() loops until it acquires service.j, then polls and runs tasks one at a time. When the queue
 * is empty, it waits on lock for up to 30 seconds and returns if the queue is still empty.
 * shutdown() runs from the finally block on every exit. Under service.i it releases service.j,
 * wakes waiters on service.i and clears whichever of the owner's c or d fields holds this thread.
 */
package com.instabug.library;

import android.os.Process;

import java.util.Objects;
import java.util.concurrent.BlockingQueue;

public final class SchedulerThread extends Thread {
    public final com.google.android.gms.measurement.internal.k service;

    public SchedulerThread(com.google.android.gms.measurement.internal.k service, String threadName, BlockingQueue queue) {
        super();
        this.service = service;
        Objects.requireNonNull(queue, "null reference");
        this.lock = new Object();
        this.queue = queue;
        setName(threadName);
    }

    /**
     * The finished flag makes this a no-op on later calls, for example when the finally block runs
     * after an idle exit has already shut down.
     */
    public final void shutdown() {
        synchronized (this.service.i) {
            if (!this.finished) {
                this.service.j.release();
                this.service.i.notifyAll();
                com.google.android.gms.measurement.internal.k owner = this.service;
                if (this == owner.c) {
                    owner.c = null;
                } else if (this == owner.d) {
                    owner.d = null;
                } else {
                    // A thread that is neither c nor d is only logged; the release and the
                    // finished flag still take effect.
                    owner.a_4.d().f.a("Current scheduler thread is neither worker nor network");
                }
                this.finished = true;
            }
        }
    }

    public boolean finished = false;

    public final Object lock;
    public final BlockingQueue<ScheduledTask<?>> queue;

    public final void logInterrupted(InterruptedException interruptedException) {
        this.service.a_4.d().i.b(String.valueOf(getName()).concat(" was interrupted"), interruptedException);
    }

    @Override
    public final void run() {
        boolean leaseAcquired = false;
        // An interrupt while acquiring is logged and the acquire is retried, so no task runs
        // before the lease is held.
        while (!leaseAcquired) {
            try {
                this.service.j.acquire();
                leaseAcquired = true;
            } catch (InterruptedException e) {
                logInterrupted(e);
            }
        }
        try {
            // The thread's starting priority is read once and restored for tasks that ask to keep
            // it.
            int threadPriority = Process.getThreadPriority(Process.myTid());
            do {
                ScheduledTask<?> task = this.queue.poll();
                if (task != null) {
                    // Tasks with keepsThreadPriority run at the starting priority; all others run
                    // at priority 10.
                    Process.setThreadPriority(true != task.keepsThreadPriority ? 10 : threadPriority);
                    task.run();
                } else {
                    synchronized (this.lock) {
                        // Re-checking under lock skips the wait when a task arrived after poll
                        // returned null.
                        if (this.queue.peek() == null) {
                            Objects.requireNonNull(this.service);
                            try {
                                this.lock.wait(30000L);
                            } catch (InterruptedException e2) {
                                logInterrupted(e2);
                            }
                        }
                    }
                    synchronized (this.service.i) {
                        // The queue is checked again under service.i, so the idle decision and
                        // shutdown happen while that lock is held.
                        if (this.queue.peek() == null) {
                            if (this.service.a_4.g.s(null, ConfigKeys.STOP_IDLE_SCHEDULER_THREAD)) {
                                shutdown();
                            }
                            // Returning ends run(); the finally block then calls shutdown(), which
                            // does nothing if it has already run.
                            return;
                        }
                    }
                    continue;
                }
            } while (0 == 0);
        } finally {
            shutdown();
        }
    }
}
