/*
 * Keeps one row per user uuid in the user table, holding its session count and last-seen time.
 * Writes that set a single column go through write, which updates the existing row and inserts
 * only when no row matched. That way the other columns of an existing row keep their values. Each
 * call opens a database hold and closes it in a finally block.
 */
package com.instabug.library.internal.storage.cache.user;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;

/** The SDK's users (table "user"): each uuid with when it was last seen and its session count. */
public final class UserCacheManager {
    private UserCacheManager() {
    }

    static void write(String uuid, ContentValues values, int conflictAlgorithm) {
        SQLiteDatabaseWrapper db = DatabaseManager.getInstance().openDatabase();
        try {
            // The uuid goes into the values too, so the fallback insert creates the row under that
            // uuid.
            values.put("uuid", uuid);
            // update returns the number of rows changed; 0 means there is no row for this uuid
            // yet.
            if (db.update("user", values, "uuid = ?", new String[]{uuid}) == 0) {
                db.insertWithOnConflict("user", values, conflictAlgorithm);
            }
        } finally {
            db.close();
        }
    }

    public static void insertUser(String uuid, int sessionCount) {
        ContentValues values = new ContentValues();
        values.put("session_count", sessionCount);
        write(uuid, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public static void updateLastSeen(String uuid, long lastSeen) {
        ContentValues values = new ContentValues();
        values.put("last_seen", lastSeen);
        write(uuid, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public static void insertIfNotExists(String uuid, int sessionCount) {
        ContentValues values = new ContentValues();
        values.put("uuid", uuid);
        values.put("session_count", sessionCount);
        SQLiteDatabaseWrapper db = DatabaseManager.getInstance().openDatabase();
        try {
            // CONFLICT_IGNORE leaves an existing clashing row, and its session count, untouched.
            db.insertWithOnConflict("user", values, SQLiteDatabase.CONFLICT_IGNORE);
        } finally {
            db.close();
        }
    }

    public static int getUserSessionCount(String uuid) {
        SQLiteDatabaseWrapper db = DatabaseManager.getInstance().openDatabase();
        try (Cursor cursor = db.query("user", new String[]{"session_count"}, "uuid = ?", new String[]{uuid})) {
            // An unknown uuid reads as 0 sessions.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            db.close();
        }
    }
}
