/*
 * View binding for a layout whose root is a ConstraintLayout holding a WebView; getRoot hands back
 * the stored container.
 */
package com.instabug.library;

import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class WebViewContainer implements ViewBinding {
    public final ConstraintLayout container;
    public final WebView webView;

    public WebViewContainer(ConstraintLayout constraintLayout, WebView webView, ConstraintLayout constraintLayout2) {
        this.container = constraintLayout;
        this.webView = webView;
    }

    @Override
    public View getRoot() {
        // Returns the first constructor argument, so that layout must be the binding's root view.
        return container;
    }
}
