/*
 * Builds the attributes request and starts a sync. sync creates a store, builds the request from
 * the attributes cached at that moment, and hands both to a UserAttributesSyncTask that it runs
 * directly. UserAttributesSyncCallback later writes the sync time and ttl through this store's
 * preferences field, which is why it is public.
 */
package com.instabug.library;

import com.instabug.library.internal.storage.cache.db.userAttribute.UserAttributeCacheManager;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.networkv2.request.RequestParameter;
import com.instabug.library.settings.SettingsManager;

import org.json.JSONObject;

/**
 * The user attributes' sync with the SDK's server: the settings that keep its last sync time and the
 * server's time-to-live ("key_user_attrs_last_sync", "key_user_attrs_ttl", in ms), and the network.
 */
public class UserAttributesStore {
    public final SettingsManager preferences = SettingsManager.getInstance();
    /**
     * Each store creates its own NetworkManager.
     */
    public final NetworkManager networkManager = new NetworkManager();

    /** The current user's attributes, sent as they are now (PUT users/attributes). */
    public Request request() {
        // Attributes are read from the cache while the request is built, so changes made later go
        // out only with the next sync; the settings' MD5 uuid identifies the user.
        return new Request.Builder().endpoint("/users/attributes").method("PUT")
                .addParameter(new RequestParameter<>("uuid", preferences.getMD5Uuid()))
                .addParameter(new RequestParameter<>("attributes", new JSONObject(UserAttributeCacheManager.retrieveAll())))
                .build();
    }

    /** Run on the thread that changes the attributes, after each change. */
    public static void sync() {
        UserAttributesStore store = new UserAttributesStore();
        // run() is called here directly rather than scheduled.
        new UserAttributesSyncTask(store, store.request(), null).run();
    }
}
