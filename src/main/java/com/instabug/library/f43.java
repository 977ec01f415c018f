/*
 * Runs the statement directly on the writable database, on the calling thread, with bound
 * arguments.
 */
package com.instabug.library;

import androidx.room.RoomDatabase;

/** HistoryDatabase's e43 for the orderMetaData table. */
public final class f43 extends e43 {
    public final RoomDatabase database;

    public f43(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public void updateLastOpened(String orderId, long lastOpenedOrderMessages) {
        // INSERT OR REPLACE swaps any row whose unique key clashes for the new one, so repeated
        // opens keep one row per key.
        database.getOpenHelper().getWritableDatabase().execSQL(
                "INSERT OR REPLACE INTO `orderMetaData` (`orderId`, `lastOpenedOrderMessages`) VALUES (?, ?)",
                new Object[] {orderId, lastOpenedOrderMessages});
    }
}
