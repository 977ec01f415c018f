package com.eltara.k.common.databinding;

import android.webkit.WebView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout/common_full_screen_webview_fragment.xml. */
public final class CommonFullScreenWebviewFragmentBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final WebView commonFullScreenWebView;
    public final ConstraintLayout layout;

    public CommonFullScreenWebviewFragmentBinding(ConstraintLayout rootView, WebView commonFullScreenWebView, ConstraintLayout layout) {
        this.rootView = rootView;
        this.commonFullScreenWebView = commonFullScreenWebView;
        this.layout = layout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
