package com.instabug.library;

import androidx.fragment.app.FragmentManager;

import com.eltara.k.customer.report.ReportActivity;

/** Keeps the report screen's fragment-dependent view in step with its back stack. */
public final class vg implements FragmentManager.OnBackStackChangedListener {
    private final ReportActivity activity;

    public vg(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackStackChanged() {
        activity.updateFragmentVisibility();
    }
}
