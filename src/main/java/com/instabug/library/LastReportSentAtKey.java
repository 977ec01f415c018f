package com.instabug.library;

/**
 * Store key "last_report_sent_at" for a Timestamp, with no default value.
 */
public final class LastReportSentAtKey extends StoreSpec<Timestamp> {

    public static final LastReportSentAtKey INSTANCE = new LastReportSentAtKey();

    public LastReportSentAtKey() {
        super("last_report_sent_at", null, null);
    }
}
