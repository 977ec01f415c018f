/*
 * Builds the view binding for the full-screen web view layout. Given the inflated root view, it
 * finds the WebView child and wraps the root and that WebView in a WebViewContainer. The single
 * shared INSTANCE is handed to the fragment's binding delegate, which calls invoke with the
 * fragment's view.
 */
package com.eltara.k.common.app.ui;

import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import com.instabug.library.WebViewContainer;
import com.eltara.k.customer.standalone.R;
import androidx.viewbinding.ViewBindings;

public final class CommonFullScreenWebViewFragment$WebViewBindingFactory extends FunctionReferenceImpl implements Function1 {
    public static final CommonFullScreenWebViewFragment$WebViewBindingFactory INSTANCE;

    @Override
    public final Object invoke(Object p1) {
        View rootView = (View) p1;
        Intrinsics.checkNotNullParameter(rootView, "p0");
        // The lookup searches under the given root by id; when the layout lacks that id, binding
        // fails here with a NullPointerException naming the resource, and no container with a null
        // WebView is ever returned.
        final WebView view = (WebView) ViewBindings.findChildViewById(rootView, R.id.commonFullScreenWebView);
        if (view == null) {
            final String resourceName = rootView.getResources().getResourceName(R.id.commonFullScreenWebView);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root itself must be a ConstraintLayout or this cast throws ClassCastException; it
        // fills both layout slots of the container.
        ConstraintLayout layout = (ConstraintLayout) rootView;
        return new WebViewContainer(layout, view, layout);
    }

    public CommonFullScreenWebViewFragment$WebViewBindingFactory() {
        // Arity 1, the owner class, the name "bind" and its JVM signature describe the referenced
        // function for Kotlin reflection.
        super(1, WebViewContainer.class, "bind", "bind(Landroid/view/View;)Lcom/eltara/k/common/databinding/CommonFullScreenWebviewFragmentBinding;", 0);
    }

    static {
        INSTANCE = new CommonFullScreenWebViewFragment$WebViewBindingFactory();
    }
}
