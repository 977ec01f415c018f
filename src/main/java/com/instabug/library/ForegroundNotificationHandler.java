/*
 * Reacts to push messages that arrive while the app is in the foreground. R refreshes the business
 * orders when a message carries an order_id, and i forwards chat payloads as a local broadcast
 * keyed by order. Both read only the message's data map, and the context and repository are fixed
 * at construction.
 */
package com.instabug.library;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * The push service's foreground notification handler (one of the classes the shrinker merged into bn0, its
 * kind 14): R lets the app's orders follow a push for an order, i hands a chat message to an open chat.
 */
public final class ForegroundNotificationHandler {
    public final Context b;
    public final OrderRepository c;

    public ForegroundNotificationHandler(Context context, OrderRepository orderRepository) {
        this.b = context;
        this.c = orderRepository;
    }

    /** Messages without an order_id are ignored; for one with it, the current orders are loaded again. */
    public void R(RemoteMessage message) {
        String orderId = message.getData().get("order_id");
        if (orderId != null) {
            // The order_id's value is not passed on: the whole BUSINESS list is reloaded.
            c.launchOrdersRefresh("BUSINESS", true);
        }
    }

    /**
     * Only "new_chat_message" payloads are handled, and any other type returns false. The whole
     * data map goes out as extras on a broadcast whose action is built from the prefix and the
     * message's order_id, so receivers must register per order.
     */
    public boolean i(RemoteMessage remoteMessage) {
        if (!"new_chat_message".equals(remoteMessage.getData().get("type"))) {
            return false;
        }
        Map<String, String> data = remoteMessage.getData();
        // With an order_id of 42 the action becomes INCOMING_CHAT_FOR_ORDER_42.
        Intent intent = new Intent("INCOMING_CHAT_FOR_ORDER_" + remoteMessage.getData().get("order_id"));
        intent.putExtras(lu1.v(data));
        // Returns whether any local receiver took the intent, and only receivers registered in
        // this process can see it.
        return LocalBroadcastManager.getInstance(b).sendBroadcast(intent);
    }
}
