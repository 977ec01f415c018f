/*
 * Builds and posts notifications through the given NotificationManager and Context. l() creates a
 * channel under props.a and k() posts on channelProperties.a. On API 26 and up, l() must therefore
 * have run with the same la before k() posts.
 */
package com.instabug.library;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.eltara.k.customer.standalone.R;

/**
 * The push service's notification factory (one of the classes the shrinker merged into bn0, its kind 10):
 * l creates the notification channel, k posts a notification on it.
 */
public final class NotificationFactory {
    public final NotificationManager b;
    public final Context c;

    public NotificationFactory(NotificationManager notificationManager, Context context) {
        this.b = notificationManager;
        this.c = context;
    }

    public void l(la props) {
        // Channels exist only from API 26. Below that, nothing is created and k() posts without a
        // channel.
        if (Build.VERSION.SDK_INT >= 26) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder().setUsage(5).setContentType(0).build();
            // The importance is fixed once a channel id exists; creating it again with the same
            // props.a doesn't change it.
            NotificationChannel notificationChannel = new NotificationChannel(props.a, props.b, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setShowBadge(true);
            notificationChannel.setLockscreenVisibility(1);
            notificationChannel.setSound(props.c, audioAttributes);
            // Creating a channel whose id already exists makes no duplicate, so calling l()
            // repeatedly is harmless.
            b.createNotificationChannel(notificationChannel);
        }
    }

    /** Posting again with the same orderNotification.a replaces the earlier one. */
    public void k(ma orderNotification, la channelProperties) {
        // On API 26 and up the system shows nothing unless this id names an existing channel.
        // Below 26 the id is ignored.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(c, channelProperties.a);
        builder.setContentTitle(orderNotification.b);
        builder.setSound(orderNotification.e);
        builder.setSmallIcon(R.drawable.ic_notification_small);
        builder.setContentText(orderNotification.c);
        builder.setStyle(new NotificationCompat.BigTextStyle().bigText(orderNotification.c));
        builder.setPriority(1);
        builder.setVibrate(new long[0]);
        builder.setLargeIcon(orderNotification.f);
        builder.setContentIntent(orderNotification.g);
        builder.setSubText(orderNotification.d);
        builder.setDeleteIntent(orderNotification.h);
        // The notification disappears once its content intent is tapped.
        builder.setAutoCancel(true);
        builder.setGroup(orderNotification.i);
        builder.setGroupAlertBehavior(0);
        Notification notification = builder.build();
        b.notify(orderNotification.a, notification);
    }
}
