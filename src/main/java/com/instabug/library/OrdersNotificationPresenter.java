/*
 * Handles notification actions for customer announcements by pairing the system
 * NotificationManager with an AnnouncementActions repository. Removing one or all announcements
 * dismisses them in the repository and cancels the matching system notifications. Opening one
 * cancels its notification and asks the current-orders fragment to open it after a 100 ms delay.
 * System notification ids are the hash code of the announcement id string.
 */
package com.instabug.library;

import android.app.NotificationManager;
import android.view.View;

import com.eltara.k.customer.orders.ui.current.CurrentOrdersFragment;

import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class OrdersNotificationPresenter implements Callbacks {

    public final lq3 view;

    public final AnnouncementActions repository;

    public final NotificationManager notificationManager;

    public OrdersNotificationPresenter(lq3 marker3, AnnouncementActions ordersRepository, NotificationManager notificationManager) {
        Intrinsics.checkNotNullParameter(marker3, "view");
        this.view = marker3;
        this.repository = ordersRepository;
        this.notificationManager = notificationManager;
    }

    @Override
    public void removeNotification(String str) {
        Intrinsics.checkNotNullParameter(str, "id");
        this.notificationManager.cancel(str.hashCode());
        this.repository.dismissAnnouncement(str);
    }

    @Override
    public void cancelAllNotifications() {
        // The list is read after dismissAll, so the cancel loop sees whatever the holder reports
        // afterwards. A null value or null data cancels nothing.
        this.repository.dismissAll();
        DataResource dataResource = (DataResource) this.repository.getAnnouncements().getValue();
        if (dataResource != null) {
            List<CustomerAnnouncement> orderNotificationItemList = (List) dataResource.getData();
            if (orderNotificationItemList != null) {
                for (CustomerAnnouncement orderNotificationItem : orderNotificationItemList) {
                    this.notificationManager.cancel(orderNotificationItem.getId().hashCode());
                }
            }
        }
    }

    @Override
    public void openOrderFromNotification(String str) {
        Intrinsics.checkNotNullParameter(str, "id");
        this.notificationManager.cancel(str.hashCode());
        // The view is cast to CurrentOrdersFragment, so any other lq3 implementation throws
        // ClassCastException here.
        CurrentOrdersFragment currentOrdersFragment = (CurrentOrdersFragment) this.view;
        Objects.requireNonNull(currentOrdersFragment);
        Intrinsics.checkNotNullParameter(str, "id");
        View view = currentOrdersFragment.getView();
        // If the fragment has no view, nothing is posted, although the notification was already
        // cancelled.
        if (view != null) {
            view.postDelayed(new SpotlightOpenRunnable(currentOrdersFragment, str), 100L);
        }
    }

    /**
     * Position changes are ignored.
     */
    @Override
    public void onPositionChanged(int position) {
    }
}
