package com.instabug.bug;

/** The feedback form; its tag is T. */
public class m0 extends ReportFragment {
    public static final String T = "feedback_fragment";

    @Override
    String reportType() {
        return "feedback";
    }

    @Override
    int titleRes() {
        return R.string.ib_send_feedback;
    }
}
