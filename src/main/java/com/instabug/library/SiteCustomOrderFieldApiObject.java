/*
 * Holds a custom order field read from JSON, with its label, placeholder and mandatory flag,
 * mapped from the keys label, placeholder and is_mandatory. It offers read-only getters, value
 * equality and hashing over all three fields, and a readable toString.
 */
package com.instabug.library;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class SiteCustomOrderFieldApiObject {
   /**
    * The fields have no setters here, so their values come from Gson deserialization or the
    * defaults: null strings and false.
    */
   @SerializedName("label")
   private String label;
   @SerializedName("is_mandatory")
   private boolean isMandatory;
   @SerializedName("placeholder")
   private String placeholder;

   public final String getLabel() {
      return this.label;
   }

   public final String getPlaceholder() {
      return this.placeholder;
   }

   public final boolean isMandatory() {
      return this.isMandatory;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof SiteCustomOrderFieldApiObject)) {
         return false;
      } else {
         SiteCustomOrderFieldApiObject other = (SiteCustomOrderFieldApiObject) o;
         // areEqual treats two nulls as equal, so objects whose JSON lacked the same keys still
         // compare equal.
         if (!Intrinsics.areEqual(this.label, other.label)) {
            return false;
         } else if (!Intrinsics.areEqual(this.placeholder, other.placeholder)) {
            return false;
         } else {
            return this.isMandatory == other.isMandatory;
         }
      }
   }

   @Override
   public int hashCode() {
      // A null label hashes as 0, matching the null-aware equals.
      int result = this.label == null ? 0 : this.label.hashCode();
      String placeholder = this.placeholder;
      int placeholderHash;
      if (placeholder == null) {
         placeholderHash = 0;
      } else {
         placeholderHash = placeholder.hashCode();
      }

      // The hash is (labelHash * 31 + placeholderHash) * 31 + flag. For example, both strings null
      // and mandatory true gives (0 * 31 + 0) * 31 + 1 = 1.
      result = (result * 31 + placeholderHash) * 31;
      // The flag adds 1 when true and 0 when false, matching the boolean comparison in equals.
      int mandatory = this.isMandatory ? 1 : 0;
      int mandatoryHash = mandatory;
      if (mandatory != 0) {
         mandatoryHash = 1;
      }

      return result + mandatoryHash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("SiteCustomOrderFieldApiObject(label=");
      builder.append(this.label);
      builder.append(", placeholder=");
      builder.append(this.placeholder);
      builder.append(", isMandatory=");
      builder.append(this.isMandatory);
      builder.append(')');
      return builder.toString();
   }
}
