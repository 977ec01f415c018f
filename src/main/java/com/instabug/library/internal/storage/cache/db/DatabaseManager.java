/*
 * Owns the SDK's single SQLite file, "instabug.db". init must run before getInstance, which
 * returns null until then. On first creation, onCreate runs every statement in TABLES.
 * openDatabase counts opens, and closeDatabase closes the helper only when the last open is
 * balanced. clearAll empties every table inside one transaction, reading each table's name back
 * from its own statement.
 */
package com.instabug.library.internal.storage.cache.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The SDK's SQLite database: its tables, made on the SDK's start; callers open it, work in it and close it. */
public class DatabaseManager {
    /**
     * The table name must stay the sixth space-separated word of each statement, because clearAll
     * reads it from there. For example, "CREATE TABLE IF NOT EXISTS user (…)" yields user.
     */
    static final String[] TABLES = {
            "CREATE TABLE IF NOT EXISTS user (uuid TEXT PRIMARY KEY, last_seen INTEGER, session_count INTEGER)",
            "CREATE TABLE IF NOT EXISTS user_attributes_table (key TEXT, value TEXT, uuid TEXT, is_anonymous INTEGER, type INTEGER, PRIMARY KEY (key, uuid))",
            "CREATE TABLE IF NOT EXISTS session_table (session_id TEXT, uuid TEXT, sync_status INTEGER)",
            "CREATE TABLE IF NOT EXISTS surveys_table (survey_id INTEGER PRIMARY KEY, sessionCounter INTEGER)",
            "CREATE TABLE IF NOT EXISTS bugs_table (id INTEGER PRIMARY KEY AUTOINCREMENT, message TEXT)",
    };
    /**
     * volatile, so a manager set by init is seen by other threads calling getInstance.
     */
    static volatile DatabaseManager instance;
    final SQLiteOpenHelper helper;
    /**
     * The number of openDatabase calls not yet matched by closeDatabase. It is guarded by the
     * instance's lock.
     */
    int openCount;

    DatabaseManager(Context context) {
        // Version 1. onCreate runs only when the file does not exist yet.
        helper = new SQLiteOpenHelper(context, "instabug.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // IF NOT EXISTS makes each statement harmless if its table is already there.
                for (String table : TABLES) db.execSQL(table);
            }

            // Empty, so a version bump would leave the tables as they are.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static synchronized void init(Context context) {
        // Uses the application context, so the manager does not hold an Activity. A second init
        // replaces the manager.
        instance = new DatabaseManager(context.getApplicationContext());
    }

    public static DatabaseManager getInstance() {
        return instance;
    }

    public synchronized SQLiteDatabaseWrapper openDatabase() {
        // Counted before opening. getWritableDatabase reopens the helper after a previous close.
        openCount++;
        // The wrapper is given this manager along with the open database.
        return new SQLiteDatabaseWrapper(this, helper.getWritableDatabase());
    }

    /** The database stays open while any caller still works in it. */
    synchronized void closeDatabase() {
        // Example: after two opens and one close, the count is 1 and the database stays open. The
        // next close brings it to 0 and closes the helper.
        if (--openCount == 0) helper.close();
    }

    /** Empties every table of the SDK. */
    public static void clearAll() {
        // Throws NullPointerException if init has not run.
        SQLiteDatabaseWrapper db = getInstance().openDatabase();
        try {
            db.beginTransaction();
            // The null where clause deletes every row. The table itself remains.
            for (String table : TABLES) db.delete(table.split(" ")[5], null, null);
            db.setTransactionSuccessful();
        } finally {
            // Without setTransactionSuccessful having run, ending the transaction rolls back the
            // deletes. The wrapper is closed either way.
            db.endTransaction();
            db.close();
        }
    }
}
