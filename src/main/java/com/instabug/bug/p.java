/*
 * Supplies ReportingFragment with the report type string "bug", which goes into the Report, and
 * the report-bug title.
 */
package com.instabug.bug;

import com.instabug.bug.view.reporting.ReportingFragment;

/** The bug report form. */
public class p extends ReportingFragment {
    /** The form's layout. */
    public static final int T = R.layout.report_form_instabug;

    @Override
    protected String reportType() {
        return "bug";
    }

    @Override
    protected int titleRes() {
        return R.string.ib_report_bug;
    }
}
