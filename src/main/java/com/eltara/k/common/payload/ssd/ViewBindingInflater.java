/*
 * Binds an inflated SSD layout root to a FragmentSsdBinding by looking up its four required child
 * views, and fails with an error naming the view when any of them is absent. A single shared
 * instance serves as the function handed to the fragment's binding delegate.
 */
package com.eltara.k.common.payload.ssd;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;
import com.eltara.k.common.databinding.FragmentSsdBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import com.eltara.k.common.app.ui.layouts.BackgroundLoadingIndicator;
import com.eltara.k.customer.standalone.R;
import androidx.viewbinding.ViewBindings;

public final class ViewBindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final ViewBindingInflater instance;

    static {
        instance = new ViewBindingInflater();
    }

    @Override
    public Object invoke(Object p0) {
        View view = (View) p0;
        Intrinsics.checkNotNullParameter(view, "p0");
        // missingId is advanced before each lookup, so on failure it names the first view not
        // found; e.g. if emptyText is absent, the message carries emptyText's resource name.
        int missingId = R.id.batchData;
        SpecialRecyclerView batchData = (SpecialRecyclerView) ViewBindings.findChildViewById(view, R.id.batchData);
        if (batchData != null) {
            missingId = R.id.emptyText;
            TextView emptyText = (TextView) ViewBindings.findChildViewById(view, R.id.emptyText);
            if (emptyText != null) {
                missingId = R.id.horizontalScrollView;
                HorizontalScrollViewWithListener horizontalScrollView = (HorizontalScrollViewWithListener) ViewBindings.findChildViewById(view, R.id.horizontalScrollView);
                if (horizontalScrollView != null) {
                    missingId = R.id.loadingIndicator;
                    BackgroundLoadingIndicator loadingIndicator = (BackgroundLoadingIndicator) ViewBindings.findChildViewById(view, R.id.loadingIndicator);
                    if (loadingIndicator != null) {
                        // The root itself is cast to ConstraintLayout, so a layout with a
                        // different root type fails here with a ClassCastException.
                        return new FragmentSsdBinding((ConstraintLayout) view, batchData, emptyText, horizontalScrollView, loadingIndicator);
                    }
                }
            }
        }

        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public ViewBindingInflater() {
        // Arity 1, plus the owner class, name and signature that describe this function as a
        // reference to FragmentSsdBinding.bind.
        super(1, FragmentSsdBinding.class, "bind", "bind(Landroid/view/View;)Lcom/eltara/k/common/databinding/FragmentSsdBinding;", 0);
    }
}
