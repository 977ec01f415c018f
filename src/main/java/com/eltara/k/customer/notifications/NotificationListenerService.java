/*
 * Keeps the repository's list of active notification ids current on devices below API 23. After
 * each dismissal it reads the remaining notifications through the listener API. On API 23 and
 * later, removals do nothing here, because the intent service queries NotificationManager
 * directly.
 */
package com.eltara.k.customer.notifications;

import android.os.Build;
import android.service.notification.StatusBarNotification;

import dagger.android.AndroidInjection;
import com.instabug.library.NotificationRepository;

import java.util.ArrayList;

public final class NotificationListenerService extends android.service.notification.NotificationListenerService {
    public NotificationRepository notificationRepository;

    @Override
    public void onCreate() {
        super.onCreate();
        // Fills the repository field before any removal callback can use it.
        AndroidInjection.inject(this);
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        super.onNotificationRemoved(sbn);
        // Only this branch runs on older devices.
        if (Build.VERSION.SDK_INT < 23) {
            // Hand the ids of the notifications still shown in the status bar to the repository
            StatusBarNotification[] activeNotifications = getActiveNotifications();
            ArrayList<Integer> ids = new ArrayList<>(activeNotifications.length);
            for (StatusBarNotification notification : activeNotifications) {
                ids.add(notification.getId());
            }
            notificationRepository.setActiveNotificationIds(ids);
        }
    }
}
