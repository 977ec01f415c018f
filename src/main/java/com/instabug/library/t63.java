/*
 * Runs when the report's poured volume entry is chosen. It reads the date range held by the
 * report's calendar and passes the long that bm1.l gives for it, with "poured_volume", to ha0.c on
 * the presenter's navigator. Then it shows a new PouredVolumeFragment through the host
 * BaseActivity.
 */
package com.instabug.library;

import androidx.fragment.app.FragmentActivity;

import com.eltara.k.customer.report.ReportFragment;
import com.eltara.k.customer.report.volume.PouredVolumeFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.threeten.bp.LocalDate;
import kotlin.Pair;

// Tracks the range and opens the poured volume screen.
public final class t63 extends Lambda implements Function0 {
    public final ReportFragment r;

    @Override
    public Object invoke() {
        ReportViewBinder presenter = r.requirePresenter();
        // getValue gives the LiveData's current value, which is null until one has been set.
        SelectionState calendar = presenter.listener.getDateRangeSelectionState().getValue();
        // Tracking is skipped when there is no calendar or no date range, but navigation still
        // happens.
        if (calendar != null) {
            Pair<LocalDate, LocalDate> dateRange = calendar.range;
            if (dateRange != null) {
                long millis = bm1.l(dateRange);
                ha0.c(presenter.navigator, "poured_volume", millis, null, null, null, 28);
            }
        }
        FragmentActivity activity = ((ReportFragment) presenter.view).getActivity();
        // The screen opens only when the host activity is a BaseActivity; otherwise nothing is shown.
        BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
        if (baseActivity != null) {
            // The true argument is passed straight to showFragmentWithAnimations.
            baseActivity.showFragmentWithAnimations(new PouredVolumeFragment(), true);
        }
        return Unit.INSTANCE;
    }

    public t63(ReportFragment fragment) {
        // The arity 0 matches Function0, since Lambda takes its arity at construction.
        super(0);
        r = fragment;
    }
}
