/*
 * Wraps a database handed out by DatabaseManager so callers run transactions, deletes, updates,
 * inserts and queries through it. Its close() goes back to the manager rather than closing the
 * SQLiteDatabase itself. The cache managers each open one, use it, and close it in a finally
 * block.
 */
package com.instabug.library.internal.storage.cache.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/** One caller's hold on the SDK's database; {@link #close()} gives it back. */
public class SQLiteDatabaseWrapper {
    final DatabaseManager manager;
    final SQLiteDatabase database;

    SQLiteDatabaseWrapper(DatabaseManager manager, SQLiteDatabase database) {
        this.manager = manager;
        this.database = database;
    }

    public void beginTransaction() {
        database.beginTransaction();
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public void endTransaction() {
        database.endTransaction();
    }

    public int delete(String table, String whereClause, String[] whereArgs) {
        return database.delete(table, whereClause, whereArgs);
    }

    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        return database.update(table, values, whereClause, whereArgs);
    }

    /**
     * Returns the new row id, or -1 when CONFLICT_IGNORE skips a clashing row or an error occurs.
     */
    public long insertWithOnConflict(String table, ContentValues values, int conflictAlgorithm) {
        return database.insertWithOnConflict(table, null, values, conflictAlgorithm);
    }

    /**
     * No grouping, having or ordering is passed, so rows come back in no set order.
     */
    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs) {
        return database.query(table, columns, selection, selectionArgs, null, null, null);
    }

    public void close() {
        manager.closeDatabase();
    }
}
