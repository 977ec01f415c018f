/*
 * Thread factory whose threads set their own Android process priority as they start and then run
 * the given task.
 */
package com.instabug.library;

import java.util.concurrent.ThreadFactory;

public class PriorityThreadFactory implements ThreadFactory {
    public final int priority;
    public Logger2 logger = Loggers.getLogger();

    public PriorityThreadFactory(int priority) {
        this.priority = priority;

    }

    @Override
    public Thread newThread(Runnable runnable) {
        Runnable wrapperRunnable = new Runnable() {

            @Override
            public void run() {
                // setThreadPriority acts on the calling thread, so it must run inside the new
                // thread. A failure is logged, and the task still runs at the thread's unchanged
                // priority.
                try {
                    android.os.Process.setThreadPriority(priority);
                } catch (Throwable throwable) {
                    logger.error(new StringBuilder("New thread threw an exception").append(throwable.getMessage()).toString());
                }
                runnable.run();
            }

        };

        return new Thread(wrapperRunnable);
    }
}
