/*
 * Base type with an abstract release step. Its nested ReleaseGuard throws IllegalStateException
 * from release when its volatile released flag is already set.
 */
package com.instabug.library;

public abstract class ReleasableResource {

   public abstract void release();

   public ReleasableResource(ReleaseHook releaseHook) {
   }

   public static class ReleaseGuard extends ReleasableResource {
      public volatile boolean released;

      @Override
      public void release() {
         if (this.released) {
            throw new IllegalStateException("Already released");
         }
      }

      public ReleaseGuard() {
         super(null);
      }
   }
}
