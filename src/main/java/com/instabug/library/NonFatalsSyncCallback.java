/*
 * Handles the outcome of a non-fatals sync request. On HTTP 200 it records the current time as the
 * last sync time and then clears the manager's cache. On any other response code, or on failure,
 * it only logs an error, so cached non-fatals stay in place.
 */
package com.instabug.library;

import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.settings.SettingsManager;
import com.instabug.library.util.InstabugSDKLogger;

import java.util.Objects;

public class NonFatalsSyncCallback implements Request.Callbacks {
    public final NonFatalsManager manager;

    public NonFatalsSyncCallback(NonFatalsManager nonFatalsManager) {
        this.manager = nonFatalsManager;
    }

    @Override
    public void onFailed(Object obj) {
        // The failure object is cast to Throwable, so anything else passed here throws
        // ClassCastException.
        InstabugSDKLogger.e("NonFatalsManagerImpl", "Something went wrong while syncing non-fatals", (Throwable) obj);
    }

    @Override
    public void onSucceeded(Object obj) {
        RequestResponse requestResponse = (RequestResponse) obj;
        // Only exactly 200 counts as success; any other code, including other 2xx codes, takes the
        // error branch.
        if (requestResponse.getResponseCode() == 200) {
            InstabugSDKLogger.i("NonFatalsManagerImpl", "Non-fatals synced successfully");
            NonFatalsSettings settings = this.manager.settings;
            long currentTimeMillis = System.currentTimeMillis();
            Objects.requireNonNull(settings);
            // The time is saved before clearCache runs, and it is written through the
            // SettingsManager singleton; settings is only null-checked.
            SettingsManager.getInstance().setNonFatalsLastSyncTime(currentTimeMillis);
            this.manager.clearCache();
        } else {
            // The logged exception carries the response code appended to this message.
            InstabugSDKLogger.e("NonFatalsManagerImpl", "Something went wrong while syncing non-fatals",
                    new NonFatalSyncRequestException(ResponseFormatter.appendResponseCode(requestResponse,
                            new StringBuilder("Sync non-fatals got error with response code:"))));
        }
    }
}
