package com.instabug.library;

public final class ClearedNotificationsPreference extends StoreSpec<Timestamp> {
    public static final ClearedNotificationsPreference INSTANCE = new ClearedNotificationsPreference();

    public ClearedNotificationsPreference() {
        // The default is the earliest representable UTC timestamp, so any real notification time
        // compares as later.
        super("cleared_notifications_at", Timestamp.of(LocalDateTimeValue.MIN, ZoneOffsetValue.UTC), null);
    }
}
