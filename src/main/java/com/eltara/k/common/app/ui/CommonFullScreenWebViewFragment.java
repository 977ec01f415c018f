/*
 * A fragment whose view is a single WebView loading a URL taken from its arguments. newInstance
 * packs the URL, title and JavaScript flag into an arguments Bundle. getStringToolBarTitle reads
 * the title back, and onViewCreated reads the URL and flag. onViewCreated gets the WebView through
 * the binding delegate built with the binding factory. viewCache memoizes findViewById results and
 * is emptied in onDestroyView, so views from a destroyed hierarchy are not kept.
 */
package com.eltara.k.common.app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.instabug.library.rv;
import com.instabug.library.WebViewContainer;
import com.eltara.k.customer.standalone.R;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CommonFullScreenWebViewFragment extends BaseFragment {
    /**
     * Holds the one property reference for binding; onViewCreated passes element 0 with getValue
     * to read the binding from the delegate.
     */
    public static final KProperty[] bindingProperties;
    public static final Companion Companion;
    /**
     * Built with this fragment and the shared factory, which turns the fragment's view into a
     * WebViewContainer.
     */
    public final FragmentViewBindingDelegate binding;
    /**
     * Keys are view ids and values are views found under getView(); only non-null lookups are
     * stored.
     */
    public Map<Integer, View> viewCache;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(CommonFullScreenWebViewFragment.class, "binding", "getBinding()Lcom/eltara/k/common/databinding/CommonFullScreenWebviewFragmentBinding;", 0);
        properties[0] = bindingProperty;
        bindingProperties = properties;
        Companion = new Companion(null);
    }

    public CommonFullScreenWebViewFragment() {
        super();
        this.viewCache = new LinkedHashMap();
        this.binding = new FragmentViewBindingDelegate<>(this, CommonFullScreenWebViewFragment$WebViewBindingFactory.INSTANCE);
    }

    @Override
    public String getStringToolBarTitle() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key yields null, just as missing arguments do, so callers get no title in
            // either case.
            return arguments.getString("WEB_VIEW_FRAGMENT_TITLE", null);
        }
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false, so container only supplies layout params and the view is returned
        // unattached.
        return inflater.inflate(R.layout.common_full_screen_webview_fragment, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        boolean enableJavaScript;
        String urlString;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // Missing arguments and a missing URL key both end as "", so loadUrl never receives null.
        if (arguments == null || (urlString = arguments.getString("WEB_VIEW_URL_KEY", "")) == null) {
            urlString = "";
        }
        FragmentViewBindingDelegate fragmentViewBindingDelegate = this.binding;
        KProperty[] properties = CommonFullScreenWebViewFragment.bindingProperties;
        enableJavaScript = false;
        // The WebView comes from the container that the binding factory built from this fragment's
        // view.
        WebView webView = ((WebViewContainer) fragmentViewBindingDelegate.getValue(this, properties[0])).webView;
        // The load starts here, before the JavaScript setting and the client below are applied.
        webView.loadUrl(urlString);
        Bundle arguments2 = getArguments();
        if (arguments2 != null) {
            // getBoolean without a default returns false for an absent key, so JavaScript stays
            // off unless the flag was stored as true.
            enableJavaScript = arguments2.getBoolean("WEB_VIEW_ENABLE_JS");
        }
        webView.getSettings().setJavaScriptEnabled(enableJavaScript);
        // Links followed inside the page keep loading in this WebView.
        webView.setWebViewClient(new WebViewWithToolbarFragment$LinkNavigatingWebViewClient());
        // Downloads are only handled when JavaScript is enabled
        if (enableJavaScript) {
            webView.setDownloadListener(new rv(this));
        }
    }

    public void _$_clearFindViewByIdCache() {
        this.viewCache.clear();
    }

    /**
     * A map hit is returned directly. On a miss it searches getView(), stores a non-null result
     * and returns it. It returns null when there is no view yet or the id is not found. Example:
     * the first call for the WebView id searches and caches it, and a second call returns the
     * cached view without searching.
     */
    public View _$_findCachedViewById(int i) {
        final Map<Integer, View> viewsMap = this.viewCache;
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

    /** The fragment for BaseActivity.openWebView: the arguments onViewCreated and the toolbar title read. */
    public static CommonFullScreenWebViewFragment newInstance(String url, String title, boolean enableJavascript) {
        Bundle arguments = new Bundle();
        arguments.putString("WEB_VIEW_URL_KEY", url);
        arguments.putString("WEB_VIEW_FRAGMENT_TITLE", title);
        arguments.putBoolean("WEB_VIEW_ENABLE_JS", enableJavascript);
        // The arguments are attached before the fragment is shown, so onViewCreated and the
        // toolbar title find them.
        CommonFullScreenWebViewFragment fragment = new CommonFullScreenWebViewFragment();
        fragment.setArguments(arguments);
        return fragment;
    }
}
