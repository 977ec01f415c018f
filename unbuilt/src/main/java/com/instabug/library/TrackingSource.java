package com.instabug.library;

/**
 * Where a tracked event came from, with the JSON names used when it is written.
 */
public enum TrackingSource {
    @JsonName("tracking")
    TRACKING,
    @JsonName("external")
    EXTERNAL,
    @JsonName("state_transition")
    STATE_TRANSITION
}
