/*
 * A WebView client that keeps navigation in the WebView that raised it.
 */
package com.eltara.k.common.app.ui;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewWithToolbarFragment$LinkNavigatingWebViewClient extends WebViewClient {
    // Opens every followed link inside the same WebView
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(request, "request");
        view.loadUrl(request.getUrl().toString());
        // Returning true tells WebView the host handled the request, which cancels the default
        // load; the loadUrl above starts the replacement.
        return true;
    }
}
