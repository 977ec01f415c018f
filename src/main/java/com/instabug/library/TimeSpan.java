/*
 * A mutable pair of start and end times, both zero until assigned.
 */
package com.instabug.library;

public class TimeSpan {
    public long startTime = 0;
    public long endTime = 0;
}
