/*
 * Holds a fetch timeout and a minimum fetch interval. The builder supplies only the interval,
 * which defaults to the Firebase remote config constant.
 */
package com.instabug.library;

public class RemoteConfigSettings {
    public final long fetchTimeout;
    public final long minimumFetchInterval;

    public RemoteConfigSettings(Builder builder, AccessMarker accessMarker) {
        // Fixed at 60 for every instance, because the builder has no field for it.
        this.fetchTimeout = 60;
        this.minimumFetchInterval = builder.minimumFetchInterval;
    }

    public static class Builder {
        public long minimumFetchInterval;

        public Builder() {
            this.minimumFetchInterval = com.google.firebase.remoteconfig.internal.ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS;
        }
    }
}
