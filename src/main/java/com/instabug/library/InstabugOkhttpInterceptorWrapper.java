/*
 * Callers must check for null before adding the result to an OkHttp client.
 */
package com.instabug.library;

import okhttp3.Interceptor;

/** The bug-reporting SDK's network interceptor for the API client; null when the SDK gives none. */
public interface InstabugOkhttpInterceptorWrapper {
    Interceptor get();
}
