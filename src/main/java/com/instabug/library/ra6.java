/*
 * Presents the exportable files screen, passing the loaded report's file orders through the report
 * to the export.
 */
package com.instabug.library;

/** Presenter of the exportable files screen: b its view, c the report, d the export. */
public final class ra6 {
    public final yx0 b;
    public final OrderReportContract c;
    public final xx0 d;

    public ra6(yx0 view, OrderReportContract report, xx0 export) {
        this.b = view;
        this.c = report;
        this.d = export;
    }

    /** Exports the report's completed orders; nothing while no report is loaded. */
    public void sendReport() {
        DataResource<ReportOverview> report = c.getReportState().getValue();
        // Loading, failure or no report at all exports nothing.
        if (report instanceof ResourceSuccess) {
            d.export(c.exportOrders(report.getData().fileOrders));
        }
    }
}
