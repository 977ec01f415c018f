/*
 * Single-thread executor that tells an optional idle listener, passing its tag, when no work is
 * left.
 */
package com.instabug.library;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class CallbackExecutor extends ThreadPoolExecutor {
   public IdleListener idleListener;
   public String tag;

   public CallbackExecutor() {
      // One core thread, one maximum thread and an unbounded queue, so tasks run one at a time in
      // submission order.
      super(1, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), new WorkerFactory(10));
   }

   @Override
   public void afterExecute(Runnable runnable, Throwable error) {
      super.afterExecute(runnable, error);
      // The worker running afterExecute still counts as active, so an active count of 1 with an
      // empty queue means the task that just finished was the last one.
      if (this.getActiveCount() <= 1 && this.getQueue().isEmpty()) {
         IdleListener listener = this.idleListener;
         if (listener != null) {
            listener.onIdle(this.tag);
         }
      }
   }
}
