/*
 * Adds an auth header to outgoing OkHttp requests whose URL starts with the API base URL. It
 * prefers a bearer token and falls back to a device token. All other requests go on unchanged, and
 * so do API requests when neither token exists.
 */
package com.instabug.library;

import java.io.IOException;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthInterceptor implements Interceptor {
    public final AuthProvider authProvider;

    public AuthInterceptor(AuthProvider authProvider) {
        Intrinsics.checkNotNullParameter(authProvider, "authProvider");
        this.authProvider = authProvider;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        Objects.requireNonNull(request);
        Request.Builder builder = request.newBuilder();
        // This is a plain string prefix test on the full URL text, so only requests aimed at the
        // configured base get credentials.
        if (chain.request().url().toString().startsWith(ApiBaseUrl.get())) {
            String bearerToken = this.authProvider.getBearerToken();
            Request.Builder authorizedBuilder;
            if (bearerToken == null) {
                authorizedBuilder = null;
            } else {
                Objects.requireNonNull(this.authProvider);
                // header() replaces any Authorization value already on the request, so a token abc
                // becomes "Bearer abc".
                builder.header("Authorization", Intrinsics.stringPlus("Bearer ", bearerToken));
                authorizedBuilder = builder;
            }
            // Fall back to the device token when no bearer token is available
            if (authorizedBuilder == null) {
                String deviceToken = this.authProvider.getDeviceToken();
                if (deviceToken != null) {
                    Objects.requireNonNull(this.authProvider);
                    // This header is set only when no bearer token was found, so a request never
                    // carries both headers.
                    builder.header("x-auth-token", Intrinsics.stringPlus("device=", deviceToken));
                }
            }
        }
        // The chain is always continued once with the rebuilt request, whether or not a header was
        // added.
        return chain.proceed(builder.build());
    }
}
