/*
 * A single observer class serving four view-model streams, chosen by which, each acting on the
 * ReportFragment behind the presenter's view. Range changes fan out through the listener to a
 * label refresh and a reload. The labels and the report state drive views, and the limited-range
 * flag shows a toast.
 */
package com.instabug.library;

import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.eltara.k.common.app.ui.layouts.BackgroundLoadingIndicator;
import com.eltara.k.customer.report.ReportFragment;
import com.eltara.k.customer.standalone.R;
import kotlin.Pair;

/**
 * The report overview's observers of its view model: 0 the selected range (labels and orders are
 * loaded again), 1 the range labels, 2 the report, 3 the flag that the range was cut to two months.
 */
public final class z63 implements Observer<Object> {
    public final ReportViewBinder presenter;
    public final int which;

    public z63(ReportViewBinder presenter, int which) {
        this.presenter = presenter;
        this.which = which;
    }

    @Override
    public void onChanged(Object value) {
        // The view is cast before the switch, so every branch needs a ReportFragment.
        ReportFragment fragment = (ReportFragment) presenter.view;
        switch (which) {
            case 0:
                // Labels are refreshed before the reload is asked for, and the changed value
                // itself is ignored.
                presenter.listener.updateDateRangeLabels();
                presenter.listener.loadOrders(true);
                break;
            case 1: {
                Pair<String, String> labels = (Pair<String, String>) value;
                TextView start = (TextView) fragment._$_findCachedViewById(R.id.startDate);
                TextView end = (TextView) fragment._$_findCachedViewById(R.id.endDate);
                // Both views must exist; if either is missing, neither label is set.
                if (labels != null && start != null && end != null) {
                    start.setText(labels.getFirst());
                    end.setText(labels.getSecond());
                }
                break;
            }
            case 2: {
                DataResource<ReportOverview> report = (DataResource<ReportOverview>) value;
                BackgroundLoadingIndicator loading = (BackgroundLoadingIndicator) fragment._$_findCachedViewById(R.id.loadingIndicator);
                // Success passes the data on. A network failure hides the loading container and
                // reports the error. Any other non-null state, such as loading, shows the spinner,
                // and null does nothing.
                if (report instanceof ResourceSuccess) {
                    presenter.showExportStatus(report.getData());
                } else if (report instanceof NetworkFailureResult) {
                    loading.hideContainer();
                    if (fragment.getActivity() instanceof BaseActivity) {
                        ((BaseActivity) fragment.getActivity()).handleLoadingError(report.getError());
                    }
                } else if (report != null) {
                    loading.showLoading();
                }
                break;
            }
            default:
                // Only an explicit TRUE acts, and false or null leave the screen alone; the toast
                // comes together with turning the loading state off.
                if (Boolean.TRUE.equals(value)) {
                    Toast.makeText(fragment.requireContext(), R.string.kMCapp_report_text_rangeLimited, Toast.LENGTH_LONG).show();
                    presenter.listener.setLoading(false);
                }
                break;
        }
    }
}
