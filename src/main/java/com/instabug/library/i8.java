/*
 * Holds the RoomDatabase it was built with, for the recentAdditive data access.
 */
package com.instabug.library;

import androidx.room.RoomDatabase;

/** HistoryDatabase's h8 for the recentAdditive table. */
public final class i8 extends h8 {
    public final RoomDatabase database;

    public i8(RoomDatabase database) {
        this.database = database;
    }
}
