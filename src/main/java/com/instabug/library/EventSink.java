package com.instabug.library;

/**
 * Named destination for timestamped log entries, with an explicit flush.
 */
public interface EventSink {
    String getName();

    /**
     * @param timestamp -   event timestamp
     * @param log       -   log entry
     */
    void record(long timestamp, String log);

    void flush();
}
