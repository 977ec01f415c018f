/*
 * When run, hands the stored task to the CallbackExecutor instead of running it on the current
 * thread.
 */
package com.instabug.library;

public final class PostedRunnable implements Runnable {
   public final CallbackExecutor target;
   public final Runnable task;

   public PostedRunnable(CallbackExecutor callbackExecutor, Runnable task) {
      this.target = callbackExecutor;
      this.task = task;
   }

   @Override public final void run() {
      this.target.execute(this.task);
   }
}
