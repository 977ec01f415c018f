/*
 * Called by the presenter: getViewLifecycle scopes its observing, and the rest push paged orders,
 * end refreshing, show snackbars or open the calendar.
 */
package com.instabug.library;

import androidx.lifecycle.LifecycleOwner;
import androidx.paging.PagedList;

/** The order list view as its presenter drives it. */
public interface dq2 {
    LifecycleOwner getViewLifecycle();

    void updateOrders(PagedList<OrderListItem2> orderList);

    void stopRefreshing();

    void showSnackbar(String text, int duration);

    void openCalendar(int title);
}
