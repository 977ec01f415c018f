/*
 * A success result that holds a value and reports a null error, whatever error is passed to either
 * constructor. Equality and hashing combine the value and the error, and toString prints both in a
 * SUCCESS(...) form built through e33.a.
 */
package com.instabug.library;

import kotlin.jvm.internal.Intrinsics;

public final class fd3<T> extends nu1<T> {
   public final T r;
   public final Throwable s;

   public fd3(T value, Throwable error) {
      super(null);
      this.r = value;
      this.s = null;
   }

   /**
    * Takes an untyped value and an unused mask, and casts the value unchecked to T.
    */
   public fd3(Object value, Throwable error, int mask) {
      super(null);
      this.r = (T) value;
      this.s = null;
   }

   @Override
   public T b() {
      return this.r;
   }

   @Override
   public Throwable a() {
      return this.s;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof fd3)) {
         return false;
      } else {
         fd3 that = (fd3)other;
         if (!Intrinsics.areEqual(this.r, that.r)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.s, that.s);
         }
      }
   }

   @Override
   public int hashCode() {
      Object field = this.r;
      int valueHash;
      if (field == null) {
         valueHash = 0;
      } else {
         valueHash = field.hashCode();
      }

      // The hash is the value's hash times 31 plus the error's hash, with null counting as 0, so
      // with a null error a value hashing to 2 gives 62.
      int result = valueHash * 31;
      field = this.s;
      return result + (field == null ? 0 : field.hashCode());
   }

   @Override
   public String toString() {
      StringBuilder builder = e33.a("SUCCESS(result=").append(this.r).append(", error=");
      builder.append(this.s);
      builder.append(')');
      return builder.toString();
   }
}
