/*
 * Holds five mutable long counters: count, ticks, elapsed time, maximum and minimum.
 */
package com.instabug.library;

public final class TimingSnapshot {
    public long count;
    public long ticks;
    public long elapsed;
    public long maximum;
    public long minimum;

}
