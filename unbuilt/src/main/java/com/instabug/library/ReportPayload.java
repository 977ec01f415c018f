package com.instabug.library;

public class ReportPayload {
    public ReportForm payload_report_form;
}
