/*
 * Supplies ReportingFragment with the report type string "feedback", which goes into the Report,
 * and the send-feedback title.
 */
package com.instabug.bug;

import com.instabug.bug.view.reporting.ReportingFragment;

/** The feedback form; its tag is T. */
public class m0 extends ReportingFragment {
    public static final String T = "feedback_fragment";

    @Override
    protected String reportType() {
        return "feedback";
    }

    @Override
    protected int titleRes() {
        return R.string.ib_send_feedback;
    }
}
