package com.instabug.library;

import java.io.IOException;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class AuthInterceptor implements Interceptor {
    public final AuthProvider authProvider;

    public AuthInterceptor(AuthProvider authProvider) {
        Intrinsics.checkNotNullParameter(authProvider, "authProvider");
        this.authProvider = authProvider;
    }

    @Override
    public Response a(Interceptor.a chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        HttpRequest request = chain.c();
        Objects.requireNonNull(request);
        HttpRequest.Builder builder = new HttpRequest.Builder(request);
        if (StringUtils.startsWith(chain.c().url.value, "https://terminal.supplier.example/api/", false, 2)) {
            String bearerToken = this.authProvider.getBearerToken();
            HttpRequest.Builder authorizedBuilder;
            if (bearerToken == null) {
                authorizedBuilder = null;
            } else {
                Objects.requireNonNull(this.authProvider);
                builder.header("Authorization", Intrinsics.stringPlus("Bearer ", bearerToken));
                authorizedBuilder = builder;
            }
            // Fall back to the device token when no bearer token is available
            if (authorizedBuilder == null) {
                String deviceToken = this.authProvider.getDeviceToken();
                if (deviceToken != null) {
                    Objects.requireNonNull(this.authProvider);
                    builder.header("x-auth-token", Intrinsics.stringPlus("device=", deviceToken));
                }
            }
        }
        return chain.a(builder.build());
    }
}
