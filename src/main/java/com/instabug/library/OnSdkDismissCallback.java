/*
 * The SDK's dismissal callback; each of its enums declares a single constant, CANCEL and OTHER.
 */
package com.instabug.library;

/** Told when the SDK's screen is dismissed, how and from which kind of report. */
public interface OnSdkDismissCallback {
    void call(DismissType dismissType, ReportType reportType);

    enum DismissType { CANCEL }

    enum ReportType { OTHER }
}
