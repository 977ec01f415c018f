package com.instabug.library;

import androidx.room.RoomDatabase;

/** HistoryDatabase's xn2 for the deleted_announcement table. */
public final class yn2 extends xn2 {
    public final RoomDatabase database;

    public yn2(RoomDatabase database) {
        this.database = database;
    }
}
