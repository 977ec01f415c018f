/*
 * An OkHttp interceptor that checks the network before the request goes any further down the
 * chain.
 */
package com.instabug.library;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/** Fails a request at once with an IOException while the device has no network. */
public final class ConnectivityInterceptor implements Interceptor {
    private final NetworkStateHelper networkStateHelper;

    public ConnectivityInterceptor(NetworkStateHelper networkStateHelper) {
        this.networkStateHelper = networkStateHelper;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The IOException makes the call fail like any network error, so callers see it in their
        // usual failure path: onFailure, or the exception thrown from execute.
        if (!networkStateHelper.isNetworkAvailable()) {
            throw new IOException("No network connection");
        }
        return chain.proceed(chain.request());
    }
}
