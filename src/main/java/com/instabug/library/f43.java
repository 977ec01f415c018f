package com.instabug.library;

import androidx.room.RoomDatabase;

/** HistoryDatabase's e43 for the orderMetaData table. */
public final class f43 extends e43 {
    public final RoomDatabase database;

    public f43(RoomDatabase database) {
        this.database = database;
    }
}
