/*
 * Wraps one WebView, created from the top activity in the constructor, inside a RelativeLayout.
 * The layout is tagged "webview_" plus the given tag, and the WebView carries the plain tag and
 * id. JavaScript and DOM storage are enabled, the background is transparent, and the URL loads at
 * once. For URLs without "socket", a client runs the segmentation script once and serves requests
 * through UrlCache.
 */
package sdk.whatfix.player.enduser.ui;

import android.content.pm.ApplicationInfo;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import sdk.whatfix.player.enduser.services.UrlCache;
import sdk.whatfix.player.logger.WhatfixLogger;
import sdk.whatfix.player.managers.WhatfixActivityManager;
import sdk.whatfix.player.utils.Callback;
import sdk.whatfix.player.utils.Segmentation;

/**
 * Purpose:WhatfixWebviewLayout class is used for using Whatfix Webview layout within other layout.
 */

public class WhatfixWebviewLayout extends RelativeLayout {

    private static final String TAG = WhatfixWebviewLayout.class.getSimpleName();

    private WebView mWebView;

    private int mWebviewId;

    /**
     * For example, "SELFHELP" becomes "webview_SELFHELP", which keeps the layout's tag distinct
     * from the plain tag on its WebView.
     */
    public static String getWebviewLayoutTag(String webviewTag) {
        return "webview_" + webviewTag;
    }

    public WhatfixWebviewLayout(String url, String tag, int id) {
        super(WhatfixActivityManager.getTopActivity());
        setTag(getWebviewLayoutTag(tag));
        mWebviewId = id;
        this.mWebView = new WebView(WhatfixActivityManager.getTopActivity());

        // The id goes on the WebView itself, so findViewById with a widget's resource id returns
        // the WebView and not this layout.
        mWebView.setId(id);
        mWebView.setTag(tag);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.loadUrl(url);
        // ARGB zero is fully transparent, so the host activity shows through empty areas of the
        // page.
        mWebView.setBackgroundColor(0x00000000);
        mWebView.setScrollContainer(false);
        mWebView.setInitialScale(1);
        mWebView.setClickable(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // Remote debugging is turned on only for debuggable apps; the setting is static and covers
        // every WebView in the process.
        if ((getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        // URLs containing "socket" keep the default client, so they get no caching, favicon
        // handling or segmentation script.
        if (!url.contains("socket")) {
            mWebView.setWebViewClient(new WebViewClientImpl() {
                boolean segmentScriptAdded = false;

                private void callLoad(WebView webView, String url) {
                    super.onLoadResource(webView, url);
                }

                // The segmentation script is evaluated once, on the first "embed." resource load
                @Override
                public void onLoadResource(final WebView view, final String url) {
                    // Only the first "embed." load triggers Segmentation.evaluate. That load's
                    // base onLoadResource runs in the callback, which also sets the flag that
                    // stops later evaluations.
                    if (url.indexOf("embed.") != -1 && segmentScriptAdded == false) {
                        Segmentation.evaluate(view, new Callback() {
                            @Override
                            public void call() {
                                callLoad(view, url);
                                segmentScriptAdded = true;
                            }
                        });
                    } else {
                        super.onLoadResource(view, url);
                    }
                }
            });
        }
        // The WebView is raised before being added as this layout's only child.
        mWebView.bringToFront();
        addView(mWebView);
    }

    public int getWebviewId() {
        return mWebviewId;
    }

    public WebView getmWebView() {
        return this.mWebView;
    }


    /**
     * A favicon request gets an empty PNG response with no data stream, so it is never fetched.
     * Every other URL goes to UrlCache.instance().load.
     */
    public static class WebViewClientImpl extends WebViewClient {
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            try {
                // Lower-casing the URL lets "/FAVICON.ICO" match as well.
                if (url.toLowerCase().contains("/favicon.ico")) {
                    return new WebResourceResponse("image/png", null, null);
                }
            } catch (Throwable ignore) {
                WhatfixLogger.w(TAG, ignore.getMessage());
            }
            return UrlCache.instance().load(url);
        }
    }

}
