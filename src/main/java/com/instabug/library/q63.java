/*
 * Opens the date picker when a report date field gains focus: the presenter's listener is first
 * told which end of the range is being picked, then a CalendarFragment titled with the report menu
 * text slides in over the report. Losing focus does nothing, and each new focus opens it again.
 */
package com.instabug.library;

import android.view.View;

import androidx.core.os.BundleKt;

import com.eltara.k.customer.calendar.CalendarFragment;
import com.eltara.k.customer.calendar.SelectionType;
import com.eltara.k.customer.report.ReportFragment;
import com.eltara.k.customer.standalone.R;
import kotlin.Pair;

/** Focus on a date field of the report overview: 0 the start date, 1 the end date; the calendar opens, its pick sets that end. */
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
            // Any which other than 0 picks the end; the mode is set before the calendar opens.
            fragment.requirePresenter().listener.setSelectionMode(which == 0 ? SelectionType.DATE_RANGE_START : SelectionType.DATE_RANGE_END);
            CalendarFragment calendar = new CalendarFragment();
            calendar.setArguments(BundleKt.bundleOf(new Pair<>("TOOLBAR_TITLE", R.string.kMCapp_menu_report)));
            ((BaseActivity) fragment.requireActivity()).showFragmentWithAnimations(calendar, true, R.anim.slide_in_up_complete, R.anim.fade_out, R.anim.fade_in, R.anim.slide_out_bottom_complete);
        }
    }
}
