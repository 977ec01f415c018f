/*
 * An immutable value holding an order item's id and an optional local start date-time, with
 * equals, hashCode and toString over both fields. The id must not be null, while the start time
 * may be null. The no-argument constructor yields an empty id and no start time.
 */
package com.instabug.library;

import kotlin.jvm.internal.Intrinsics;
import org.threeten.bp.LocalDateTime;

public final class OrderItemUpdateApiObject {
   private final String id;
   private final LocalDateTime local_start_datetime;

   public OrderItemUpdateApiObject() {
      Intrinsics.checkNotNullParameter("", "id");
      this.id = "";
      this.local_start_datetime = null;
   }

   public final String getId() {
      return this.id;
   }

   public final LocalDateTime getLocal_start_datetime() {
      return this.local_start_datetime;
   }

   public OrderItemUpdateApiObject(String id, LocalDateTime local_start_datetime) {
      Intrinsics.checkNotNullParameter(id, "id");
      this.id = id;
      this.local_start_datetime = local_start_datetime;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      }
      if(!(other instanceof OrderItemUpdateApiObject)) {
         return false;
      }
      OrderItemUpdateApiObject item = (OrderItemUpdateApiObject)other;
      if(!Intrinsics.areEqual(this.id, item.id)) {
         return false;
      }
      // areEqual treats two null start times as equal and a null against a non-null one as
      // different.
      if(!Intrinsics.areEqual(this.local_start_datetime, item.local_start_datetime)) {
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      // Computes 31 times the id hash plus the start-time hash, with a null start time counting as
      // 0, so objects that are equal share a hash. For example, id "a" with no start time gives 97
      // * 31 = 3007.
      int result = this.id.hashCode() * 31;
      LocalDateTime startDateTime = this.local_start_datetime;
      return result + (startDateTime == null ? 0 : startDateTime.hashCode());
   }

   @Override
   public String toString() {
      return "OrderItemUpdateApiObject(id=" + this.id + ", local_start_datetime=" + this.local_start_datetime + ")";
   }
}
