/*
 * Runnable that, when run, cancels the notification with the stored id through the WorkManager
 * foreground service's notification manager.
 */
package com.instabug.library;

import androidx.work.impl.foreground.SystemForegroundService;

public class ForegroundNotificationCanceller implements Runnable {
    public final SystemForegroundService service;
    public final int notificationId;

    public ForegroundNotificationCanceller(SystemForegroundService service, int i) {
        this.service = service;
        this.notificationId = i;
    }

    @Override
    public void run() {
        this.service.mNotificationManager.cancel(this.notificationId);
    }
}
