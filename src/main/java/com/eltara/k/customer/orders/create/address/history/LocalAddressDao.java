package com.eltara.k.customer.orders.create.address.history;

import androidx.room.RoomDatabase;

import com.instabug.library.cv1;

/** HistoryDatabase's cv1 for the localAddress table. */
public final class LocalAddressDao extends cv1 {
    public final RoomDatabase database;

    public LocalAddressDao(RoomDatabase database) {
        this.database = database;
    }
}
