/*
 * Plain holder for one public, mutable payload_report_form field.
 */
package com.instabug.library;

public class ReportPayload {
    public PayloadReportForm payload_report_form;
}
