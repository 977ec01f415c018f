/*
 * Defines a stored ZonedDateTime setting under "cleared_notifications_at", shared through one
 * singleton instance.
 */
package com.instabug.library;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;

public final class ClearedNotificationsPreference extends StoreSpec<ZonedDateTime> {
    public static final ClearedNotificationsPreference INSTANCE = new ClearedNotificationsPreference();

    public ClearedNotificationsPreference() {
        // The default is LocalDateTime.MIN in UTC, so any real timestamp compares as later than
        // it.
        super("cleared_notifications_at", ZonedDateTime.of(LocalDateTime.MIN, ZoneOffset.UTC), null);
    }
}
