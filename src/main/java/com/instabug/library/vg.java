package com.instabug.library;

import androidx.fragment.app.FragmentManager;

import com.eltara.k.customer.orders.create.CreateOrderActivity;
import com.eltara.k.customer.report.ReportActivity;

/** Keeps the report screen's fragment-dependent view, or the order form's up button, in step with its back stack. */
public final class vg implements FragmentManager.OnBackStackChangedListener {
    private final ReportActivity activity;
    private final CreateOrderActivity createOrderActivity;

    public vg(ReportActivity activity) {
        this.activity = activity;
        this.createOrderActivity = null;
    }

    public vg(CreateOrderActivity activity) {
        this.activity = null;
        this.createOrderActivity = activity;
    }

    @Override
    public void onBackStackChanged() {
        if (createOrderActivity != null) {
            createOrderActivity.presenter.onDestinationChanged();
            return;
        }
        activity.updateFragmentVisibility();
    }
}
