/*
 * Read-only view of one named config entry: enabled flag, ratio, duration and timestamp.
 */
package com.instabug.library;

public interface ConfigSource {
    boolean isEnabled();
    double getRatio();
    long getDuration();
    String getName();
    long getTimestamp();
}
