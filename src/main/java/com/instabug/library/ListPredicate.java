/*
 * Kotlin one-argument lambda that ignores the list it receives and returns true only when allowed
 * is set and denied is not.
 */
package com.instabug.library;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ListPredicate extends Lambda implements Function1 {
   public final boolean allowed;
   public final boolean denied;

   @Override
   public Object invoke(Object o) {
      // The argument must be a non-null List; null throws before the flags are read.
      Intrinsics.checkNotNullParameter((List) o, "it");
      boolean result;
      if(this.allowed && !this.denied) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public ListPredicate(boolean allowed, boolean denied) {
      super(1);
      this.allowed = allowed;
      this.denied = denied;
   }
}
