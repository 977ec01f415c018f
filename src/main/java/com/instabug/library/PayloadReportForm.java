/*
 * A plain mutable request body whose fields all start null; callers fill in the ones their report
 * needs, such as one payload or several orders.
 */
package com.instabug.library;

import java.util.List;

/** The report asked for in POST v1/report/access (ReportPayload.payload_report_form). */
public class PayloadReportForm {
    public String payload_id;
    public String order_item_id;
    public String order_id;
    public List<String> order_ids;
    public ExportFormat render_format;
}
