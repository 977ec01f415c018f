/*
 * Declares the named keys collected in allKeys, with supportContextKey also exposed alone; every
 * key is built with the same second argument, 1.
 */
package com.instabug.library;

public final class FeatureFlags {
    public static final VersionedName supportContextKey;
    public static final VersionedName[] allKeys;

    static {
        VersionedName nameUlrPrivate = new VersionedName("name_ulr_private", 1L);
        VersionedName nameSleepSegmentRequest = new VersionedName("name_sleep_segment_request", 1L);
        supportContextKey = new VersionedName("support_context_feature_id", 1L);
        // supportContextKey is the same object placed in this array, so reference comparisons
        // against either agree.
        allKeys = new VersionedName[]{
                nameUlrPrivate,
                nameSleepSegmentRequest,
                supportContextKey,
                new VersionedName("get_current_location", 1L),
                new VersionedName("get_last_activity_feature_id", 1L),
        };
    }
}
