/*
 * Fetches the app's first-seen timestamp from the server and stores it in SettingsManager together
 * with the current app version. fetch gets the application context and hands it to
 * requestFirstSeen, logging any exception instead of throwing. requestFirstSeen sends a request
 * only when none is in flight and the stored last app version is missing or differs from the
 * current one. It sends through the shared FirstSeenService, and the callback saves the result or
 * clears the in-flight flag so a later call can try again.
 */
package com.instabug.library;

import android.content.Context;

import com.instabug.library.networkv2.request.Request;
import com.instabug.library.settings.SettingsManager;
import com.instabug.library.util.DeviceStateProvider;
import com.instabug.library.util.InstabugSDKLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class FirstSeenRequestFetcher {

    private static final String TAG = "FirstSeenRequestFetcher";
    public static FirstSeenRequestFetcher instance;
    /**
     * Set just before a request is sent and cleared in onFailed and when the response is null or
     * lacks first_seen; while it is true every requestFirstSeen call does nothing.
     */
    public boolean requestInFlight;

    public void fetch() {
        try {
            Context context = Instabug.getApplicationContext();
            if (context != null) {
                requestFirstSeen(context);
            }
        } catch (Exception e) {
            InstabugSDKLogger.e(TAG, e.getMessage() != null ? e.getMessage() : "json exception while fetching first_seen request.", e);
        }
    }

    /**
     * Synchronized so the in-flight check and the setting of the flag cannot interleave between
     * two callers; the callbacks write the flag outside this lock.
     */
    public synchronized void requestFirstSeen(final Context context) throws JSONException {
        boolean shouldRequest = !this.requestInFlight;
        if (shouldRequest) {
            // For example, a stored version "2.3" with current "2.4" sends a request, a stored
            // null always does, and "2.4" against "2.4" skips.
            shouldRequest = SettingsManager.getInstance().getLastAppVersion() == null || !DeviceStateProvider.getAppVersion(context).equals(SettingsManager.getInstance().getLastAppVersion());
            if (shouldRequest) {
                // Clearing the stored version first means a failed request leaves null behind, so
                // the next call requests again even if the version has not changed.
                SettingsManager.getInstance().setLastAppVersion(null);
            }
        }

        if (shouldRequest) {
            this.requestInFlight = true;
            // Creates the shared service on first use.
            if (FirstSeenService.instance == null) {
                FirstSeenService.instance = new FirstSeenService();
            }

            FirstSeenService.instance.fetchFirstSeen(context, new Request.Callbacks<JSONObject, Throwable>() {

                @Override // com.instabug.library.networkv2.request.Request.Callbacks
                public void onSucceeded(JSONObject response) {
                    if (response != null) {
                        if (response.has("first_seen")) {
                            try {
                                long firstSeen = response.getLong("first_seen");
                                // A value of -1 stores nothing, and the in-flight flag stays set.
                                if (firstSeen != -1) {
                                    SettingsManager.getInstance().setFirstSeen(firstSeen);
                                    SettingsManager.getInstance().setLastAppVersion(DeviceStateProvider.getAppVersion(context));
                                }
                            } catch (Exception e) {
                                InstabugSDKLogger.e(FirstSeenRequestFetcher.TAG, "Something went wrong while parsing first_seen response" + "body: " + response.toString());
                            }
                        } else {
                            FirstSeenRequestFetcher.this.requestInFlight = false;
                            InstabugSDKLogger.e(FirstSeenRequestFetcher.TAG, "first_seen response doesn't has a key first_seen" + "body: " + response.toString());
                        }
                    } else {
                        FirstSeenRequestFetcher.this.requestInFlight = false;
                        InstabugSDKLogger.e(FirstSeenRequestFetcher.TAG, "first_seen response is null");
                    }
                }

                @Override // com.instabug.library.networkv2.request.Request.Callbacks
                public void onFailed(Throwable th) {
                    FirstSeenRequestFetcher.this.requestInFlight = false;
                    if (th == null) {
                        InstabugSDKLogger.e(FirstSeenRequestFetcher.TAG, "first_seen throwable is null");
                    } else {
                        InstabugSDKLogger.e(FirstSeenRequestFetcher.TAG, th.getMessage() != null ? th.getMessage() : "first_seen error msg is null", th);
                    }
                }
            });
        }
    }
}
