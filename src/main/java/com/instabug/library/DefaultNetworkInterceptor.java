/*
 * Passes each request on unchanged and logs its method, URL and status code at debug level after
 * the response arrives.
 */
package com.instabug.library;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Network interceptor of the API client: logs each request sent on the wire and its status. */
public final class DefaultNetworkInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // If proceed throws, nothing is logged and the exception reaches the caller.
        Response response = chain.proceed(request);
        Log.d("Network", request.method() + " " + request.url() + " -> " + response.code());
        return response;
    }
}
