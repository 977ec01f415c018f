/*
 * List-row model for a start-date header with a paperless flag, plus the Factory that binds it to
 * ViewHolderOrderDetailDateItemBinding. The model always reports ItemType.Date. Factory names the
 * model class and supplies BindingInflater.INSTANCE to inflate the row. Its bind method fills in
 * the date text and sets up click handling on the paperless icon.
 */
package com.instabug.library;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.eltara.k.common.app.ExtensionKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;

public final class OrderDetailsDateListItem implements ListItem {
  /**
   * A single shared Factory, whose constructor ignores the marker argument.
   */
  public static final Factory Companion = new Factory(null);
  public final String startDate;
  public final boolean isPaperless;
  public final ItemType itemType;

  public OrderDetailsDateListItem(String startDate, boolean isPaperless) {
    this.startDate = startDate;
    this.isPaperless = isPaperless;
    this.itemType = ItemType.Date.INSTANCE;
  }

  @Override
  public ItemType getItemType() {
    return this.itemType;
  }

  @Override
  public boolean matches(Matchable matchable) {
    Intrinsics.checkNotNullParameter(matchable, "other");
    // Compares only startDate, while equals also compares isPaperless, so two items for the same
    // date match even when their flags differ and are not equal.
    return (matchable instanceof OrderDetailsDateListItem) && Intrinsics.areEqual(this.startDate, ((OrderDetailsDateListItem) matchable).startDate);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof OrderDetailsDateListItem)) {
      return false;
    }
    OrderDetailsDateListItem orderDetailsDateListItem = (OrderDetailsDateListItem) obj;
    if (!Intrinsics.areEqual(this.startDate, orderDetailsDateListItem.startDate)) {
      return false;
    }
    return this.isPaperless == orderDetailsDateListItem.isPaperless;
  }

  @Override
  public int hashCode() {
    // Combines the same two fields as equals, so equal items hash alike. It dereferences
    // startDate, so it needs a non-null date, unlike equals and matches, which accept null through
    // areEqual.
    return (this.startDate.hashCode() * 31) + (this.isPaperless ? 1 : 0);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("OrderDetailsDateListItem(startDate=");
    sb.append(this.startDate);
    sb.append(", isPaperless=");
    return sb.append(this.isPaperless).append(')').toString();
  }

  public static final class Factory implements ViewBinder {
    public Factory(DefaultConstructorMarker defaultConstructorMarker) {
    }

    @Override
    public Class<? extends Matchable> getModelClass() {
      return OrderDetailsDateListItem.class;
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, ViewHolderOrderDetailDateItemBinding> getInflater() {
      return BindingInflater.INSTANCE;
    }

    @Override
    public void bind(ItemBinding itemBinding, Matchable matchable, Object obj, LifecycleHost lifecycleOwner, boolean isUpdate) {
      ViewHolderOrderDetailDateItemBinding binding = (ViewHolderOrderDetailDateItemBinding) itemBinding;
      OrderDetailsDateListItem orderDetailsDateListItem = (OrderDetailsDateListItem) matchable;
      // The untyped extra argument must be a ListItemListener, or this cast throws.
      ListItemListener listItemListener = (ListItemListener) obj;
      Intrinsics.checkNotNullParameter(binding, "<this>");
      Intrinsics.checkNotNullParameter(orderDetailsDateListItem, "item");
      Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
      binding.dateHeader.setText(orderDetailsDateListItem.startDate);
      ImageView imageView = binding.paperless;
      Intrinsics.checkNotNullExpressionValue(imageView, "paperless");
      // Enables clicks on the paperless icon according to isPaperless, with a
      // PaperlessClickListener that carries the listener and this item.
      ExtensionKt.setClickEnabled(imageView, orderDetailsDateListItem.isPaperless, new PaperlessClickListener(listItemListener, orderDetailsDateListItem));
    }
  }
}
