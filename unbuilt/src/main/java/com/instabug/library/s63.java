package com.instabug.library;

import androidx.fragment.app.FragmentActivity;

import com.eltara.k.customer.report.ReportFragment;
import com.eltara.k.customer.report.files.ExportableFileFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.instabug.library.BaseActivity;
import kotlin.Pair;

// Tracks the export and opens the exportable file screen.
public final class s63 extends Lambda implements Function0 {
    public final ReportFragment r;

    @Override
    public Object invoke() {
        a73 presenter = r.requirePresenter();
        a9 calendar = (a9) presenter.b.u2().d();
        // Tracking is skipped when there is no calendar or no date range, but navigation still
        // happens.
        if (calendar != null) {
            Pair<jv1, jv1> dateRange = calendar.b;
            if (dateRange != null) {
                long millis = bm1.l(dateRange);
                ha0.c(presenter.e, "exportable_file", millis, null, null, null, 28);
            }
        }
        FragmentActivity activity = ((ReportFragment) presenter.a).getActivity_2();
        // The screen opens only when the host activity is an xg; otherwise nothing is shown.
        BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
        if (baseActivity != null) {
            BaseActivity.A1(baseActivity, new ExportableFileFragment(), true, 0, 0, 0, 0, 60, null);
        }
        return Unit.INSTANCE;
    }

    public s63(ReportFragment fragment) {
        super(0);
        r = fragment;
    }
}
