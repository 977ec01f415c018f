package com.eltara.k.customer.notifications;

import android.os.Build;
import android.service.notification.StatusBarNotification;

import com.instabug.library.d02;
import com.instabug.library.uc2;

import java.util.ArrayList;

/**
 * Covers API levels below 23, where NotificationManager cannot list active notifications but a
 * listener can.
 */
public final class NotificationListenerService extends android.service.notification.NotificationListenerService {
    public uc2 notificationRepository;

    @Override
    public void onCreate() {
        super.onCreate();
        d02.y(this);
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        super.onNotificationRemoved(sbn);
        // On 23 and above the intent service reports instead, so both paths never report the same
        // removal.
        if (Build.VERSION.SDK_INT < 23) {
            // Hand the ids of the notifications still shown in the status bar to the repository
            StatusBarNotification[] activeNotifications = getActiveNotifications();
            ArrayList<Integer> ids = new ArrayList<>(activeNotifications.length);
            for (StatusBarNotification notification : activeNotifications) {
                ids.add(notification.getId());
            }
            notificationRepository.e(ids);
        }
    }
}
