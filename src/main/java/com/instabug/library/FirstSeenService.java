/*
 * Builds a GET request for /first_seen, runs it through the network manager, and turns the raw
 * response into a JSONObject for the caller's callbacks.
 */
package com.instabug.library;

import android.content.Context;

import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.networkv2.request.Request;

import org.json.JSONException;
import org.json.JSONObject;

/** Asks the SDK's server when it first saw this app's user (GET /first_seen). */
public class FirstSeenService {
    public static FirstSeenService instance;
    final NetworkManager networkManager = new NetworkManager();

    public void fetchFirstSeen(Context context, Request.Callbacks<JSONObject, Throwable> callbacks) {
        Request request = new Request.Builder().endpoint("/first_seen").method("GET").build();
        networkManager.doRequest("CORE", NetworkManager.REQUEST_TYPE_NORMAL, request, new Request.Callbacks<RequestResponse, Throwable>() {
            @Override
            public void onSucceeded(RequestResponse response) {
                // A body that is not valid JSON goes to onFailed, so a bad body reaches the caller
                // as a failure rather than a thrown exception.
                try {
                    callbacks.onSucceeded(new JSONObject(response.getResponseBody()));
                } catch (JSONException e) {
                    callbacks.onFailed(e);
                }
            }

            @Override
            public void onFailed(Throwable error) {
                // Network failures pass through to the caller unchanged.
                callbacks.onFailed(error);
            }
        });
    }
}
