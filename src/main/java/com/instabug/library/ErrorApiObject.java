/*
 * Holds an error's code, of any type T, and a text detail, which Gson fills from the JSON fields
 * named code and detail. Only the code has a getter. Equality, hash and string form all use both
 * fields, so two objects with equal code and equal detail act as the same key in a map.
 */
package com.instabug.library;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class ErrorApiObject<T> {
   @SerializedName("code")
   private T code;
   @SerializedName("detail")
   private String detail;

   public T getCode() {
      return this.code;
   }

   @Override
   public String toString() {
      return "ErrorApiObject(code=" + this.code + ", detail=" + this.detail + ')';
   }

   @Override
   public int hashCode() {
      T code = this.code;
      int codeHash = 0;
      if (code != null) {
         codeHash = code.hashCode();
      }

      // A null code or a null detail hashes as 0, matching the null-aware equals.
      return codeHash * 31 + (this.detail == null ? 0 : this.detail.hashCode());
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ErrorApiObject)) {
         return false;
      } else {
         // The raw cast drops T, so the code values decide equality through their own equals, and
         // a null code only matches another null.
         ErrorApiObject that = (ErrorApiObject) other;
         if (!Intrinsics.areEqual(this.code, that.code)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.detail, that.detail);
         }
      }
   }
}
