/*
 * Immutable holder for one order item's tab data: icons, title, unread flag and the list items to
 * show. equals, hashCode and toString cover all seven fields, so two objects built from equal
 * values compare equal.
 */
package com.instabug.library;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class OrderDetailsOrderItemUiObject {
  public final OrderItem orderItem;
  public final boolean isGrout;
  public final int tabIcon;
  public final int selectedTabIcon;
  public final String tabTitle;
  public final boolean showUnreadMessageIndicator;
  public final List<BindableItem> listItems;

  public OrderDetailsOrderItemUiObject(
      final OrderItem orderItem,
      final boolean isGrout,
      final int tabIcon,
      final int selectedTabIcon,
      final String tabTitle,
      final boolean showUnreadMessageIndicator,
      final List<? extends BindableItem> listItems
  ) {
    // Only tabTitle is checked for null here. hashCode also dereferences orderItem and listItems,
    // so both must be non-null before it is called.
    Intrinsics.checkNotNullParameter(tabTitle, "tabTitle");
    this.orderItem = orderItem;
    this.isGrout = isGrout;
    this.tabIcon = tabIcon;
    this.selectedTabIcon = selectedTabIcon;
    this.tabTitle = tabTitle;
    this.showUnreadMessageIndicator = showUnreadMessageIndicator;
    // Keeps the caller's list, not a copy, so later changes to that list show up in equals and
    // hashCode.
    this.listItems = (List) listItems;
  }

  @Override public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof OrderDetailsOrderItemUiObject)) return false;
    OrderDetailsOrderItemUiObject rhs = (OrderDetailsOrderItemUiObject) other;

    // areEqual accepts null on either side.
    if (!Intrinsics.areEqual(orderItem, rhs.orderItem)) return false;
    if (isGrout != rhs.isGrout) return false;
    if (tabIcon != rhs.tabIcon) return false;
    if (selectedTabIcon != rhs.selectedTabIcon) return false;
    if (!Intrinsics.areEqual(tabTitle, rhs.tabTitle)) return false;
    if (showUnreadMessageIndicator != rhs.showUnreadMessageIndicator) return false;
    if (!Intrinsics.areEqual(listItems, rhs.listItems)) return false;
    return true;
  }

  @Override public int hashCode() {
    int result = orderItem.hashCode();
    int flag = isGrout ? 1 : 0;
    result = 31 * result + flag;
    result = 31 * result + tabIcon;
    result = 31 * result + selectedTabIcon;
    // These lines fold to the usual chain. With r the value after selectedTabIcon, the result is
    // 31 * (31 * (31 * r + title hash) + unread flag) + list hash, each flag counting as 1 or 0.
    result = (31 * result + tabTitle.hashCode()) * 31;
    flag = showUnreadMessageIndicator ? 1 : 0;
    result = 31 * (result + flag) + listItems.hashCode();
    return result;
  }

  @Override public String toString() {
    return new StringBuilder("OrderDetailsOrderItemUiObject(orderItem=")
        .append(orderItem).append(", isGrout=").append(isGrout)
        .append(", tabIcon=").append(tabIcon).append(", selectedTabIcon=").append(selectedTabIcon)
        .append(", tabTitle=").append(tabTitle)
        .append(", showUnreadMessageIndicator=").append(showUnreadMessageIndicator)
        .append(", listItems=").append(listItems).append(')').toString();
  }
}
