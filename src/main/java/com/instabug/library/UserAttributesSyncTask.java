/*
 * Runnable that sends the given request through the attributes store's network manager, with a
 * UserAttributesSyncCallback built from the store and the caller's callbacks, once the stored TTL
 * has run out and a request exists.
 */
package com.instabug.library;

import com.instabug.library.networkv2.request.Request;
import com.instabug.library.util.TimeUtils;

import java.util.Objects;

public class UserAttributesSyncTask implements Runnable {

    public final UserAttributesStore attributesManager;
    public final Request request;
    public final Request.Callbacks callbacks;

    public UserAttributesSyncTask(UserAttributesStore attributesManager,
                                  Request request,
                                  Request.Callbacks callbacks) {
        this.attributesManager = attributesManager;
        this.request = request;
        this.callbacks = callbacks;
    }

    @Override
    public void run() {
        Objects.requireNonNull(attributesManager);
        // Sync only once the stored time-to-live has passed since the last sync
        if (TimeUtils.currentTimeMillis() - attributesManager.preferences.getLong("key_user_attrs_last_sync")
                > attributesManager.preferences.getLong("key_user_attrs_ttl") && request != null) {
            // The check is strict: a last sync of 1000, a TTL of 500 and a current time of 1500
            // give 500, which is not above 500, so nothing is sent.
            attributesManager.networkManager.doRequest("CORE", 1, request,
                    new UserAttributesSyncCallback(attributesManager, callbacks));
        }
    }
}
