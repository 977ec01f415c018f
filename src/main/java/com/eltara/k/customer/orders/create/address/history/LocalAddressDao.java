/*
 * Stores recently used addresses in the localAddress table through Room and reads them back as
 * AddressModel objects. Writes run as a suspending call inside a transaction and try an update
 * before an insert. The suspending search and the blocking findMatching share one query helper.
 * Columns are filled from differently named model fields: jobSiteId comes from name, and address
 * comes from type serialized to JSON with Gson.
 */
package com.eltara.k.customer.orders.create.address.history;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.gson.Gson;
import com.instabug.library.AddressModel;
import com.instabug.library.LocationInfo;
import com.instabug.library.cv1;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** HistoryDatabase's cv1 for the localAddress table (its address column holds the place's LocationInfo as JSON). */
public final class LocalAddressDao extends cv1 {
    public final RoomDatabase database;

    public LocalAddressDao(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public Object upsert(AddressModel model, Continuation<? super Unit> continuation) {
        // The true flag runs the block in a transaction, and runInTransaction makes the update and
        // the insert one unit.
        return CoroutinesRoom.execute(database, true, () -> database.runInTransaction(() -> {
            ContentValues row = new ContentValues();
            row.put("googleId", model.id);
            row.put("jobSiteId", model.name);
            // Stored as epoch milliseconds, the form that query turns back into a Date.
            row.put("lastUsed", model.date == null ? null : model.date.getTime());
            row.put("address", model.type == null ? null : new Gson().toJson(model.type));
            row.put("latitude", model.latitude);
            row.put("longitude", model.longitude);
            SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
            // IS, unlike =, matches NULL to NULL, so a model with a null name or type still finds
            // its earlier row. When no row matches, update returns 0 and the row is inserted
            // instead.
            if (db.update("localAddress", SQLiteDatabase.CONFLICT_REPLACE, row, "jobSiteId IS ? AND googleId IS ? AND address IS ?",
                    new Object[] {model.name, model.id, row.getAsString("address")}) == 0) {
                db.insert("localAddress", SQLiteDatabase.CONFLICT_REPLACE, row);
            }
            return Unit.INSTANCE;
        }), continuation);
    }

    @Override
    public Object e(String jobSiteId, String addressPattern, Continuation<? super List<AddressModel>> continuation) {
        // The caller supplies any % or _ wildcards. The pattern is matched against the stored JSON
        // text, newest lastUsed first, and a null pattern matches no row.
        return CoroutinesRoom.execute(database, false, () -> query("SELECT * FROM localAddress WHERE jobSiteId IS ? AND address LIKE ? ORDER BY lastUsed DESC", jobSiteId, addressPattern), continuation);
    }

    @Override
    public List<AddressModel> findMatching(String jobSiteId, String googleId, String address) {
        // Runs synchronously on the calling thread, unlike upsert and e.
        return query("SELECT * FROM localAddress WHERE jobSiteId IS ? AND googleId IS ? AND address IS ? ORDER BY lastUsed DESC", jobSiteId, googleId, address);
    }

    private List<AddressModel> query(String sql, String... args) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, args.length);
        for (int i = 0; i < args.length; i++) {
            if (args[i] == null) {
                // Room's bind positions start at 1, hence i + 1. Nulls bind as NULL so that IS can
                // match them.
                query.bindNull(i + 1);
            } else {
                query.bindString(i + 1, args[i]);
            }
        }
        List<AddressModel> result = new ArrayList<>();
        try (Cursor cursor = database.query(query)) {
            while (cursor.moveToNext()) {
                int lastUsed = cursor.getColumnIndexOrThrow("lastUsed");
                int address = cursor.getColumnIndexOrThrow("address");
                int latitude = cursor.getColumnIndexOrThrow("latitude");
                int longitude = cursor.getColumnIndexOrThrow("longitude");
                // A NULL column becomes a null field, and the second constructor argument is
                // always null here.
                result.add(new AddressModel(cursor.getString(cursor.getColumnIndexOrThrow("googleId")), null,
                        cursor.getString(cursor.getColumnIndexOrThrow("jobSiteId")),
                        cursor.isNull(lastUsed) ? null : new Date(cursor.getLong(lastUsed)),
                        cursor.isNull(address) ? null : new Gson().fromJson(cursor.getString(address), LocationInfo.class),
                        cursor.isNull(latitude) ? null : cursor.getDouble(latitude),
                        cursor.isNull(longitude) ? null : cursor.getDouble(longitude)));
            }
        } finally {
            // Returns the pooled query object to the pool whether or not reading throws.
            query.release();
        }
        return result;
    }
}
