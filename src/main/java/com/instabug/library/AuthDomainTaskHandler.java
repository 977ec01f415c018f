/*
 * Declares what a handler must supply to resolve an auth domain, open an HTTP connection, build
 * and launch a redirect URI, give a Context and report a failure with a Status.
 */
package com.instabug.library;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.logging.Logger;

import java.net.HttpURLConnection;
import java.net.URL;

public interface AuthDomainTaskHandler {

    /**
     * Fields in an interface are implicitly public, static and final, so every implementer shares
     * this one logger.
     */
    static final Logger logger = new Logger("FirebaseAuth", "GetAuthDomainTaskResponseHandler");

    Uri.Builder buildRedirectUri(Intent intent, String str, String str2);

    Context getContext();

    void launchUri(Uri uri, String str);

    void onAuthDomainFailure(String str, Status status);

    HttpURLConnection openConnection(URL url);

    String resolveAuthDomain(String str);
}
