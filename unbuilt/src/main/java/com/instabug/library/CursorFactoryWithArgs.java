/*
 * SQLite cursor factory that binds one fixed argument array into every query it is asked for and
 * then wraps that query in a standard SQLiteCursor.
 */
package com.instabug.library;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

public final class CursorFactoryWithArgs implements SQLiteDatabase.CursorFactory {
    public final Object[] bindArgs;

    @Override
    public final Cursor newCursor(SQLiteDatabase sQLiteDatabase, SQLiteCursorDriver sQLiteCursorDriver, String str, SQLiteQuery sQLiteQuery) {
        // Binding happens before the cursor is built, so the first read already runs with these
        // arguments.
        QueryBinder.bind(sQLiteQuery, this.bindArgs);
        return new SQLiteCursor(sQLiteCursorDriver, str, sQLiteQuery);
    }

    /**
     * The array is stored as given, so later changes to it affect cursors created afterwards.
     */
    public CursorFactoryWithArgs(Object[] bindArgs) {
        this.bindArgs = bindArgs;
    }
}
