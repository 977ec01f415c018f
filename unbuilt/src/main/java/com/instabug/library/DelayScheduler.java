/*
 * A contract for running a block, or resuming a continuation, after a delay in milliseconds.
 * DefaultImpls supplies scheduleDelayed by delegating to DelayDefaults.instance cast to
 * DefaultDelay.
 */
package com.instabug.library;

public interface DelayScheduler {
   TimeoutHandle scheduleDelayed(long timeMillis, Runnable block, ExecutionContext context);

   void scheduleResume(long timeMillis, ResumableContinuation<? super UnitValue> continuation);

   final class DefaultImpls {
      public static TimeoutHandle scheduleDelayed(long timeMillis, Runnable block, ExecutionContext context) {
         return ((DefaultDelay)DelayDefaults.instance).scheduleDelayed(timeMillis, block, context);
      }
   }
}
