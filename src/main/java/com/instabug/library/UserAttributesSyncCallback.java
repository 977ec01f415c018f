/*
 * The request callback of the attribute sync. On success it records the sync time and the server's
 * ttl in the store's settings, then forwards; on failure it logs, then forwards. The wrapped
 * callbacks are optional.
 */
package com.instabug.library;

import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.TimeUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** Keeps the time of a done sync and the time-to-live the server answers ("ttl", ms; none: 0), then tells the callbacks. */
@SuppressWarnings({"rawtypes", "unchecked"})
public class UserAttributesSyncCallback implements Request.Callbacks<RequestResponse, Throwable> {
    final UserAttributesStore store;
    final Request.Callbacks callbacks;

    public UserAttributesSyncCallback(UserAttributesStore store, Request.Callbacks callbacks) {
        this.store = store;
        this.callbacks = callbacks;
    }

    @Override
    public void onSucceeded(RequestResponse response) {
        // The sync time is stored before parsing, so it is kept even when the body is not valid
        // JSON.
        store.preferences.putLong("key_user_attrs_last_sync", TimeUtils.currentTimeMillis());
        try {
            // A missing ttl stores 0; a body that isn't JSON throws before putLong, so the
            // previous ttl is kept.
            store.preferences.putLong("key_user_attrs_ttl", new JSONObject(response.getResponseBody()).optLong("ttl", 0L));
        } catch (JSONException e) {
            InstabugSDKLogger.e("UserAttributesSyncCallback", "user attributes sync answer: " + e.getMessage());
        }
        // The callbacks hear of success even when the ttl could not be parsed.
        if (callbacks != null) callbacks.onSucceeded(response);
    }

    @Override
    public void onFailed(Throwable error) {
        // A null message is logged as "null".
        InstabugSDKLogger.e("UserAttributesSyncCallback", "user attributes sync failed: " + error.getMessage());
        if (callbacks != null) callbacks.onFailed(error);
    }
}
