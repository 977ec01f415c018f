/*
 * Opens a file the web view wants to download by sending its URL in an ACTION_VIEW intent from the
 * held fragment, so another app handles it. The user agent, disposition, MIME type and length are
 * ignored.
 */
package com.instabug.library;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import androidx.fragment.app.Fragment;

/** Download listener of the full-screen web view: hands the file's URL to an app that opens it. */
public final class rv implements DownloadListener {
    private final Fragment fragment;

    public rv(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            fragment.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Reached when no installed activity accepts the intent; the exception stops here, is
            // logged under "UI", and does not reach the web view.
            Logger.error("UI", "No app opens the download " + url);
        }
    }
}
