/*
 * Refreshes the repository's record of which notifications are still in the status bar, on API 23
 * and later, whenever an intent reaches this service. The repository and manager are injected in
 * onCreate. Each intent then runs on the worker thread, where the active notifications are read
 * and their ids handed over, and any failure is logged rather than thrown.
 */
package com.eltara.k.customer.notifications;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.service.notification.StatusBarNotification;

import dagger.android.AndroidInjection;
import com.instabug.library.Logger;
import com.instabug.library.NotificationRepository;

import java.util.ArrayList;

public final class NotificationIntentService extends IntentService {
    public NotificationRepository notificationRepository;
    public NotificationManager notificationManager;

    public NotificationIntentService() {
        super("NotificationIntentService");
        // If the process dies mid-work, the system redelivers the pending intent, so a refresh is
        // not lost.
        setIntentRedelivery(true);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection must follow super.onCreate and happen before onHandleIntent, which reads both
        // injected fields.
        AndroidInjection.inject(this);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        // NotificationManager.getActiveNotifications exists only from API 23, so older devices
        // rely on the listener service for this refresh.
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                // Hand the ids of the notifications still shown in the status bar to the repository
                StatusBarNotification[] activeNotifications = notificationManager.getActiveNotifications();
                ArrayList<Integer> ids = new ArrayList<>(activeNotifications.length);
                for (StatusBarNotification notification : activeNotifications) {
                    ids.add(notification.getId());
                }
                notificationRepository.setActiveNotificationIds(ids);
            } catch (Exception e) {
                // An exception from the query or the repository is logged here. If the query
                // fails, the repository is not updated.
                Logger.errorWithThrowable("BUSINESS", e);
            }
        }
    }
}
