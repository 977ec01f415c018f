package com.instabug.library;

public class TrackerFactory implements MarkerInterface7 {

    /**
     * Both arguments are ignored, so construction has no effect.
     */
    public TrackerFactory(TrackerConfig config, TrackerCallback callback) {
        // The arguments are not used
    }
}
