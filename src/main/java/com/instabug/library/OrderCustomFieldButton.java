/*
 * List item for the custom-fields continue button, whose only state is the isInVisible flag. Its
 * Factory names the layout to inflate, accepts only these items and creates the ViewHolder that
 * binds them.
 */
package com.instabug.library;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.view.View;

import com.eltara.k.customer.standalone.R;
import kotlin.jvm.internal.Intrinsics;

public final class OrderCustomFieldButton implements ListItem {
  public static final Factory FACTORY = new Factory(null);

  public final boolean isInVisible;

  public OrderCustomFieldButton(boolean isInVisible) {
    this.isInVisible = isInVisible;
  }

  @Override
  public boolean matches(ListItem other) {
    Intrinsics.checkNotNullParameter(other, "other");
    // Matches only another button with the same flag, the same test that equals applies.
    return other instanceof OrderCustomFieldButton
        && ((OrderCustomFieldButton) other).isInVisible == isInVisible;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof OrderCustomFieldButton)) {
      return false;
    }
    OrderCustomFieldButton other = (OrderCustomFieldButton) o;
    return isInVisible == other.isInVisible;
  }

  @Override
  public int hashCode() {
    // Gives 1 when the flag is true and 0 otherwise, so equal items hash alike.
    int flag = isInVisible ? 1 : 0;
    return flag != 0 ? 1 : flag;
  }

  @Override
  public String toString() {
    return new StringBuilder("OrderCustomFieldButton(isInVisible=").append(isInVisible).append(')').toString();
  }

  public static final class Factory implements ItemViewFactory<OrderCustomFieldButton, OrderFieldsPresenter> {

    /**
     * The marker argument is ignored; FACTORY passes null.
     */
    public Factory(DefaultConstructorMarker marker) {}

    @Override public BaseViewHolder<OrderCustomFieldButton> createViewHolder(View itemView) {
      Intrinsics.checkNotNullParameter(itemView, "itemView");
      return new ViewHolder(itemView);
    }

    @Override public boolean canHandle(ListItem item) {
      Intrinsics.checkNotNullParameter(item, "item");
      return item instanceof OrderCustomFieldButton;
    }

    @Override public int getLayoutId() {
      // Layout inflated for every item this factory accepts.
      return R.layout.view_holder_custom_order_field_button;
    }
  }
}
