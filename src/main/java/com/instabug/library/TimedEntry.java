/*
 * Mutable record of a keyed string value with an id, start and end times, and string attributes.
 */
package com.instabug.library;

import java.util.Map;

public class TimedEntry {
    public long id;
    public long startTime;
    public long endTime;
    public String key;
    public String value;
    public Map<String, String> attributes;
}
