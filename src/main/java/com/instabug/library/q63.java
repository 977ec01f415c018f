package com.instabug.library;

import android.view.View;

import com.eltara.k.customer.calendar.SelectionType;
import com.eltara.k.customer.report.ReportFragment;

/** Focus on a date field of the report overview: 0 the start date, 1 the end date; the next pick sets that end. */
public final class q63 implements View.OnFocusChangeListener {
    public final ReportFragment fragment;
    public final int which;

    public q63(ReportFragment fragment, int which) {
        this.fragment = fragment;
        this.which = which;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            fragment.requirePresenter().listener.setSelectionMode(which == 0 ? SelectionType.DATE_RANGE_START : SelectionType.DATE_RANGE_END);
        }
    }
}
