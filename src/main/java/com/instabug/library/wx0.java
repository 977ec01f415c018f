/*
 * One observer class serves two streams, chosen by which. For 0, a successful export's access id
 * is shared as plain text through the system chooser, and a network failure goes to the hosting
 * activity's error handling. For any other value, the range labels are shown, and the list and
 * button are hidden once the report has loaded with no orders.
 */
package com.instabug.library;

import android.content.Intent;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.eltara.k.customer.report.files.ExportableFileFragment;
import com.eltara.k.customer.standalone.R;
import kotlin.Pair;

/**
 * Observers of the exportable files screen: 0 the export (its link is shared), 1 the range labels
 * (list and button hide when the report found no orders).
 */
public final class wx0 implements Observer<Object> {
    public final ra6 presenter;
    public final int which;

    public wx0(ra6 presenter, int which) {
        this.presenter = presenter;
        this.which = which;
    }

    @Override
    public void onChanged(Object value) {
        // Both branches treat the presenter's b as an ExportableFileFragment, so any other type
        // throws a ClassCastException.
        ExportableFileFragment fragment = (ExportableFileFragment) presenter.b;
        if (which == 0) {
            DataResource<ReportAccess> export = (DataResource<ReportAccess>) value;
            // Only success shares and only a network failure reports; loading and other states do
            // nothing.
            if (export instanceof ResourceSuccess) {
                Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, export.getData().accessId);
                fragment.startActivity(Intent.createChooser(send, fragment.getString(R.string.kMCapp_exportableFiles_appBar_title)));
            } else if (export instanceof NetworkFailureResult && fragment.getActivity() instanceof BaseActivity) {
                ((BaseActivity) fragment.getActivity()).handleLoadingError(export.getError());
            }
            return;
        }
        Pair<String, String> labels = (Pair<String, String>) value;
        TextView range = (TextView) fragment._$_findCachedViewById(R.id.dateRange);
        if (labels != null && range != null) {
            // For example, the pair ("1/1", "2/1") is shown as "1/1 - 2/1".
            range.setText(labels.getFirst() + " - " + labels.getSecond());
        }
        // Reads the report's value already held; here the list and button are only ever hidden,
        // never shown again.
        DataResource<ReportOverview> report = presenter.c.getReportState().getValue();
        if (report instanceof ResourceSuccess && report.getData().fileOrders.isEmpty()) {
            presenter.b.hideListAndButton();
        }
    }
}
