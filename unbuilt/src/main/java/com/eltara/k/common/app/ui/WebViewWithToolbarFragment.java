/*
 * A fragment that shows a toolbar above a WebView. onViewCreated reads the title and URL from its
 * arguments. It sets the toolbar title when one is given and loads the URL through setWebView. It
 * also gives the toolbar a back-arrow icon and a click listener. navigateBack, reached through
 * onNavigationClick, asks the hosting activity to go back. Views are found through
 * _$_findViewCache, which onDestroyView empties.
 */
package com.eltara.k.common.app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.activity.ComponentActivity;

import com.google.android.material.appbar.MaterialToolbar;
import com.instabug.library.di4;
import kotlin.jvm.internal.Intrinsics;
import com.instabug.library.qk0;
import com.eltara.k.customer.standalone.R;

import java.util.LinkedHashMap;
import java.util.Map;

public final class WebViewWithToolbarFragment extends BaseFragment {
    public static final WebViewWithToolbarFragment.Companion Companion;
    public static final String KEY_TITLE = "title";
    public static final String KEY_URL = "url";
    /**
     * Maps view ids to views found under getView(); only non-null lookups are stored.
     */
    public Map<Integer, View> _$_findViewCache;

    public static final class Companion {
        public Companion(qk0 marker) {
        }
    }

    static {
        Companion = new Companion(null);
    }

    public WebViewWithToolbarFragment() {
        super();
        this._$_findViewCache = new LinkedHashMap();
    }

    private static final void navigateBack(WebViewWithToolbarFragment webViewWithToolbarFragment, View view) {
        Intrinsics.checkNotNullParameter(webViewWithToolbarFragment, "this$0");
        // Null when the fragment has no activity, and then nothing happens.
        ComponentActivity activity = webViewWithToolbarFragment.getActivity_2();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    private final void setWebView(String url) {
        // If this layout has no view with that id, nothing is loaded and no client is set.
        final WebView webView = (WebView)_$_findCachedViewById(R.id.commonFullScreenWebView);
        if (webView != null) {
            // Loading starts before the link-navigating client is installed.
            webView.loadUrl(url);
            webView.setWebViewClient(new WebViewWithToolbarFragment$LinkNavigatingWebViewClient());
        }
    }

    /**
     * Public static entry that forwards to the private navigateBack with the same arguments.
     */
    public static void onNavigationClick(WebViewWithToolbarFragment webViewWithToolbarFragment, View view) {
        navigateBack(webViewWithToolbarFragment, view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_webview_with_toolbar, container, false);
    }

    @Override
    public void onViewCreated(View anyView, Bundle savedInstanceState) {
        CharSequence title;
        String string;
        Intrinsics.checkNotNullParameter(anyView, "view");
        super.onViewCreated(anyView, savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments, neither the title nor a URL is applied, but the toolbar icon and
        // listener below are still set.
        if (arguments != null) {
            // The keys are written as literals matching KEY_TITLE and KEY_URL, so renaming those
            // constants does not change these reads.
            title = arguments.getString("title", null);
            // With no title, the toolbar keeps whatever title it already has.
            if (title != null) {
                ((MaterialToolbar)_$_findCachedViewById(R.id.toolbar)).setTitle(title);
            }
            // A missing URL yields "", never null, so the check on the next line passes.
            string = arguments.getString("url", "");
            Intrinsics.checkNotNullExpressionValue(string, "url");
            setWebView(string);
        }
        ((MaterialToolbar)_$_findCachedViewById(R.id.toolbar)).setNavigationIcon(R.drawable.ic_navbar_back_arrow);
        ((MaterialToolbar)_$_findCachedViewById(R.id.toolbar)).setNavigationOnClickListener(new di4(this));
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        this._$_findViewCache.clear();
    }

    @Override
    public View _$_findCachedViewById(int i) {
        final Map<Integer, View> viewsMap = this._$_findViewCache;
        Integer num = Integer.valueOf(i);
        View view = viewsMap.get(num);
        if (view == null) {
            view = getView();
            if (view != null) {
                final View obj = view.findViewById(i);
                if (obj != null) {
                    viewsMap.put(num, obj);
                }
                return obj;
            }
            return null;
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after the view is destroyed stops a recreated view from being served stale
        // views.
        _$_clearFindViewByIdCache();
    }
}
