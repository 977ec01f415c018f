/*
 * Wraps a provider load: the constructor stores the context and request, then starts the load
 * through submitLoad, which hands a ProviderLoadCallable to executor 2 and keeps the returned
 * Future. A separate static factory, createUserSession, builds a UserSession from a UserRecord
 * with a list of provider entries, then copies metadata, status, mode and extras onto it.
 */
package com.instabug.library;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Future;

public final class ProviderLoadTask extends BaseLoadTask<ProviderRequest> {
    public final Context context;
    public final ProviderRequest request;
    public final Future<LoadResult<ProviderRequest>> pendingLoad;

    public ProviderLoadTask(Context context, ProviderRequest request) {
        this.context = context;
        this.request = request;
        // context and request must be set first because submitLoad reads them, and since
        // pendingLoad is still null at this point, this call always submits a new load.
        pendingLoad = submitLoad();
    }

    public static UserSession createUserSession(AppInstance context,
                                                UserRecord user) {
        // Both arguments are required, and a null argument throws NullPointerException with the
        // message null reference.
        Objects.requireNonNull(context, "null reference");
        Objects.requireNonNull(user, "null reference");

        // The list starts with an entry for the user itself, followed by one entry for each
        // providerData item in order; a null or empty providerData leaves only that first entry.
        final List extraInfos = new ArrayList<>();
        extraInfos.add(new ProviderEntry(user, "firebase"));
        final List<ProviderInfo> providerData = user.providerData.entries;
        if (providerData != null && !providerData.isEmpty()) {
            for (int i = 0; i < providerData.size(); i++) {
                extraInfos.add(new ProviderEntry(providerData.get(i)));
            }
        }
        UserSession firebaseClient = new UserSession(context, extraInfos);
        firebaseClient.metadata = new SessionMetadata(user.createdAt, user.lastActiveAt);
        firebaseClient.status = user.status;
        firebaseClient.mode = user.mode;
        firebaseClient.setExtras(ExtrasConverter.convert(user.extras));
        return firebaseClient;
    }

    // Reuses the pending load if there is one, otherwise submits a new one.
    @Override
    public final Future<LoadResult<ProviderRequest>> submitLoad() {
        Future<LoadResult<ProviderRequest>> pendingLoad = this.pendingLoad;
        if (pendingLoad != null)
            return pendingLoad;

        ProviderLoadCallable providerLoadCallable = new ProviderLoadCallable(request, context);
        return ExecutorRegistry.instance.getExecutor(2)
                .submit(providerLoadCallable);
    }
}
