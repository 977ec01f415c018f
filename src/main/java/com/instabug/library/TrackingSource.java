/*
 * Enumerates three tracking sources; Gson reads and writes each under its @SerializedName string.
 */
package com.instabug.library;

import com.google.gson.annotations.SerializedName;

public enum TrackingSource {
    @SerializedName("tracking")
    TRACKING,
    @SerializedName("external")
    EXTERNAL,
    @SerializedName("state_transition")
    STATE_TRANSITION
}
