package com.eltara.k.common.payload.ssd;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.instabug.library.ey5;
import com.instabug.library.hy4;
import com.instabug.library.k81;
import com.instabug.library.o91;
import com.instabug.library.qa1;
import com.eltara.k.common.app.ui.layouts.BackgroundLoadingIndicator;
import com.eltara.k.customer.standalone.R;

public final class ViewBindingInflater extends qa1 implements o91 {
    public static final ViewBindingInflater instance;

    static {
        instance = new ViewBindingInflater();
    }

    @Override
    public Object l(Object p0) {
        View view = (View) p0;
        hy4.i(view, "p0");
        // missingId is advanced before each lookup, so the error names the first required view not
        // found in the layout.
        int missingId = R.id.batchData;
        // Lookups run in constructor order: batchData, emptyText, horizontalScrollView,
        // loadingIndicator.
        SpecialRecyclerView batchData = (SpecialRecyclerView) ey5.e(view, R.id.batchData);
        if (batchData != null) {
            missingId = R.id.emptyText;
            TextView emptyText = (TextView) ey5.e(view, R.id.emptyText);
            if (emptyText != null) {
                missingId = R.id.horizontalScrollView;
                HorizontalScrollViewWithListener horizontalScrollView = (HorizontalScrollViewWithListener) ey5.e(view, R.id.horizontalScrollView);
                if (horizontalScrollView != null) {
                    missingId = R.id.loadingIndicator;
                    BackgroundLoadingIndicator loadingIndicator = (BackgroundLoadingIndicator) ey5.e(view, R.id.loadingIndicator);
                    if (loadingIndicator != null) {
                        return new k81((ConstraintLayout) view, batchData, emptyText, horizontalScrollView, loadingIndicator);
                    }
                }
            }
        }

        String resourceName = view.getResources().getResourceName(missingId);
        // Any missing view fails fast with its resource name, and no partial binding is ever
        // returned.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public ViewBindingInflater() {
        super(1, k81.class, "bind", "bind(Landroid/view/View;)Lcom/eltara/k/common/databinding/FragmentSsdBinding;", 0);
    }
}
