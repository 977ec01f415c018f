/*
 * Builds the header value once in the constructor and adds it to each request in intercept.
 */
package com.instabug.library;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/** Sends the app's user agent ("package/version (Android release; model)") with every API request. */
public final class UserAgentHeaderInterceptor implements Interceptor {
    private final String userAgent;

    public UserAgentHeaderInterceptor(Context context) {
        String version;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = null;
        }
        // Build values are read once here, so every request sends the same string.
        this.userAgent = context.getPackageName() + "/" + version + " (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any User-Agent already on the request instead of adding a second one.
        return chain.proceed(chain.request().newBuilder().header("User-Agent", userAgent).build());
    }
}
