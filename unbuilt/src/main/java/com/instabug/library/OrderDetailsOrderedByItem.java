/*
 * Defines a list row that shows who placed an order, with an optional divider under it, and the
 * row type that inflates and binds its view. Rows are matched by orderedBy alone in isSameItem,
 * while equals and hashCode also include showDivider, so two rows that differ only in the divider
 * are the same item with different contents. ITEM_TYPE is the shared type object: it supplies the
 * binding inflater and the model class, and bindItem writes the text and divider visibility.
 */
package com.instabug.library;

import com.eltara.k.customer.databinding.ViewHolderOrderDetailOrderedByBinding;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Row model for the "ordered by" line in order details.
 */
public final class OrderDetailsOrderedByItem implements DiffItem {
   /**
    * Single shared instance; the nested constructor ignores its marker argument, so null is
    * passed.
    */
   public static final OrderDetailsOrderedByItem.OrderDetailsOrderedByItemType ITEM_TYPE = new OrderDetailsOrderedByItem.OrderDetailsOrderedByItemType((DefaultConstructorMarker)null);
   public final String orderedBy;
   public final boolean showDivider;

   public OrderDetailsOrderedByItem(String orderedBy, boolean showDivider) {
      this.orderedBy = orderedBy;
      this.showDivider = showDivider;
   }

   /**
    * Rows count as the same item when orderedBy matches, so a divider change shows as a content
    * change rather than a new row.
    */
   @Override
   public boolean isSameItem(Item otherItem) {
      Intrinsics.checkNotNullParameter(otherItem, "other");
      // Example: rows with orderedBy "x", one with a divider and one without, pass this check but
      // fail equals.
      return otherItem instanceof OrderDetailsOrderedByItem && Intrinsics.areEqual(((OrderDetailsOrderedByItem)otherItem).orderedBy, this.orderedBy);
   }

   @Override
   public DiffPayload getDiffPayload() {
      // Returns null for every row, so no payload describes which field changed.
      return null;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      }
      if(!(other instanceof OrderDetailsOrderedByItem)) {
         return false;
      }
      OrderDetailsOrderedByItem item = (OrderDetailsOrderedByItem)other;
      if(!Intrinsics.areEqual(this.orderedBy, item.orderedBy)) {
         return false;
      }
      return this.showDivider == item.showDivider;
   }

   @Override
   public int hashCode() {
      // Example: orderedBy "A" (hash 65) with a divider gives 65 * 31 + 1 = 2016.
      String orderedBy = this.orderedBy;
      // Null orderedBy hashes as 0 before the divider flag is added.
      int result = (orderedBy == null ? 0 : orderedBy.hashCode()) * 31;
      int divider = this.showDivider ? 1 : 0;
      // Adds 1 when the divider is shown and 0 otherwise, keeping hashCode consistent with equals.
      return result + (divider != 0 ? 1 : divider);
   }

   @Override
   public String toString() {
      return "OrderDetailsOrderedByItem(orderedBy=" + this.orderedBy + ", showDivider=" + this.showDivider + ')';
   }

   public static final class OrderDetailsOrderedByItemType implements ItemType {
      public OrderDetailsOrderedByItemType(DefaultConstructorMarker marker) {
      }

      @Override
      public Function3<LayoutInflater, ViewGroup, Boolean, ViewHolderOrderDetailOrderedByBinding> getInflater() {
         return OrderDetailsOrderedByBindingInflater.INSTANCE;
      }

      @Override
      public Class<OrderDetailsOrderedByItem> getModelClass() {
         return OrderDetailsOrderedByItem.class;
      }

      @Override
      public void bindItem(BindingHolder holder, Item item, Object callback, LifecycleProvider lifecycleOwner, boolean payloads) {
         // These casts throw ClassCastException if this type is bound to another binding or model,
         // while null passes them and is rejected by the checks below.
         ViewHolderOrderDetailOrderedByBinding binding = (ViewHolderOrderDetailOrderedByBinding)holder;
         OrderDetailsOrderedByItem orderedByItem = (OrderDetailsOrderedByItem)item;
         ItemActionCallback actionCallback = (ItemActionCallback)callback;
         Intrinsics.checkNotNullParameter(binding, "<this>");
         Intrinsics.checkNotNullParameter(orderedByItem, "item");
         Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
         // Text and divider are both set on every bind, so a reused view keeps nothing from its
         // previous row.
         binding.orderedBy.setText(orderedByItem.orderedBy);
         View divider = binding.divider;
         Intrinsics.checkNotNullExpressionValue(divider, "divider");
         // 0 is VISIBLE and 8 is GONE, so a hidden divider takes no space.
         divider.setVisibility(orderedByItem.showDivider ? 0 : 8);
      }
   }
}
