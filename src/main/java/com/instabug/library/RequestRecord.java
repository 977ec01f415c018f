/*
 * Plain mutable holder for one request's key, headers, sequence number, flags and timestamps.
 */
package com.instabug.library;

import java.util.Map;

public class RequestRecord {
    public long sequenceNumber;
    public boolean cancelled;
    public Map<String, String> headers;
    public String key;
    public boolean retryable;
    public long expiresAt;
    public long updatedAt;
}
