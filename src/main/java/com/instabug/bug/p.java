package com.instabug.bug;

/** The bug report form. */
public class p extends ReportFragment {
    /** The form's layout. */
    public static final int T = R.layout.report_form_instabug;

    @Override
    String reportType() {
        return "bug";
    }

    @Override
    int titleRes() {
        return R.string.ib_report_bug;
    }
}
