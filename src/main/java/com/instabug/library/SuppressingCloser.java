/*
 * ResultCallback2 subclass built with argument 1, whose two-throwable failure handler does
 * nothing.
 */
package com.instabug.library;

public final class SuppressingCloser extends ResultCallback2 {
   public SuppressingCloser() {
      super(1);
   }

   @Override
   public final void onFailure(Throwable throwable, Throwable suppressed) {
   }
}
