/*
 * Item-action callbacks plus refresh, tab selection by index and view teardown for orders.
 */
package com.instabug.library;

public interface OrdersView extends ItemActionCallback<OrderItem> {
    void refresh();

    void onTabSelected(int index);

    void onDestroyView();
}
