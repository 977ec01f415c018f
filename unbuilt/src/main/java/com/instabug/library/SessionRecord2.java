/*
 * Read-only view of a session record, made of its time span, count, logged events, status tier,
 * title and client info, all supplied by subclasses.
 */
package com.instabug.library;

import java.util.List;

public abstract class SessionRecord2 {
    public abstract Integer getCount();

    public abstract long getEndTime();

    public abstract List<LogEvent> getItems();

    public abstract long getStartTime();

    public abstract QosTier getStatus();

    public abstract String getTitle();

    public abstract ClientInfo getType();
}
