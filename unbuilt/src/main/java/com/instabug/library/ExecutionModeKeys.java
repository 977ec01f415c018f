/*
 * Holds one CallOptions key named "internal-stub-type" for an ExecutionMode of blocking, future or
 * async.
 */
package com.instabug.library;

import java.util.logging.Logger;

public final class ExecutionModeKeys {

   public static final CallOptions.Key<ExecutionMode> modeKey;

   static {
      Logger.getLogger(ExecutionModeKeys.class.getName());
      modeKey = ((CallOptions.Key) null).create("internal-stub-type");
   }

   public enum ExecutionMode {
      BLOCKING,
      FUTURE,
      ASYNC;
   }
}
