/*
 * Holds the RoomDatabase it was built with, for the recentApprovedProduct data access.
 */
package com.instabug.library;

import androidx.room.RoomDatabase;

/** HistoryDatabase's h43 for the recentApprovedProduct table. */
public final class i43 extends h43 {
    public final RoomDatabase database;

    public i43(RoomDatabase database) {
        this.database = database;
    }
}
