package com.instabug.chat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.instabug.library.Feature;
import com.instabug.library.ChatCacheUtility;
import com.instabug.library.Instabug;
import com.instabug.library.InstabugPreferences;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.networkv2.request.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;

/**
 * Replies to the user's sent reports: each time a screen comes to the front, the messages of every
 * sent report are fetched from /chats/{id}/messages; a reply not seen before raises the unread
 * count and is shown to the user as a notification.
 */
public final class Replies {
    static final String CHANNEL = "instabug_replies";
    static volatile Feature.State state = Feature.State.ENABLED;

    private Replies() {
    }

    public static void setState(Feature.State newState) {
        state = newState;
    }

    public static boolean isEnabled() {
        return state == Feature.State.ENABLED;
    }

    /** The SDK's preferences, kept under "replies_" keys. */
    static SharedPreferences prefs(Context context) {
        return InstabugPreferences.getInstance().preferences;
    }

    public static synchronized void trackReport(Context context, String reportId) {
        Set<String> ids = new HashSet<>(prefs(context).getStringSet("replies_reports", new HashSet<>()));
        ids.add(reportId);
        prefs(context).edit().putStringSet("replies_reports", ids).apply();
    }

    public static int getUnreadRepliesCount(Context context) {
        return prefs(context).getInt("replies_unread", 0);
    }

    public static void sync(Context context) {
        if (!isEnabled() || !Instabug.isEnabled()) return;
        for (String id : prefs(context).getStringSet("replies_reports", new HashSet<>())) {
            Request request = new Request.Builder().endpoint("/chats/" + id + "/messages").method("GET").build();
            new NetworkManager().doRequest("CHATS", NetworkManager.REQUEST_TYPE_NORMAL, request,
                    new Request.Callbacks<RequestResponse, Throwable>() {
                        @Override
                        public void onSucceeded(RequestResponse response) {
                            try {
                                onMessages(context, id, new JSONObject(response.getResponseBody()).getJSONArray("messages"));
                            } catch (JSONException ignored) {
                                // an unreadable answer is fetched again on the next sync
                            }
                        }

                        @Override
                        public void onFailed(Throwable error) {
                        }
                    });
        }
    }

    /** Only messages from the support side count as replies; the user's own are skipped. */
    static synchronized void onMessages(Context context, String id, JSONArray messages) throws JSONException {
        int replies = 0;
        String latest = null;
        for (int i = 0; i < messages.length(); i++) {
            JSONObject message = messages.getJSONObject(i);
            if (!"user".equals(message.optString("from"))) {
                replies++;
                latest = message.getString("body");
            }
        }
        ChatsCacheManager.put(id, messages);
        ChatCacheUtility.dumpChatCache();
        int seen = prefs(context).getInt("replies_seen_" + id, 0);
        if (replies <= seen) return;
        prefs(context).edit().putInt("replies_seen_" + id, replies)
                .putInt("replies_unread", getUnreadRepliesCount(context) + replies - seen).apply();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        android.app.Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Replies", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new android.app.Notification.Builder(context, CHANNEL);
        } else {
            builder = new android.app.Notification.Builder(context);
        }
        manager.notify(id.hashCode(), builder.setSmallIcon(android.R.drawable.ic_dialog_email)
                .setContentTitle(context.getString(com.instabug.library.R.string.ib_new_reply))
                .setContentText(latest).setAutoCancel(true).build());
    }
}
