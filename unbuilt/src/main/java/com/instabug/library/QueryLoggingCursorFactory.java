/*
 * Cursor factory that reports each query to a ReportSource as a QueryEvent, then builds an
 * ordinary SQLiteCursor for it.
 */
package com.instabug.library;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

public class QueryLoggingCursorFactory implements SQLiteDatabase.CursorFactory {

    public final ReportSource queryLogger;

    public QueryLoggingCursorFactory(final CursorConfig cursorConfig, final ReportSource logger) {
        this.queryLogger = logger;
    }

    @Override
    public Cursor newCursor(final SQLiteDatabase database, final SQLiteCursorDriver cursorDriver,
                            final String editTable, final SQLiteQuery query) {
        // Registration comes before the cursor is built, so the query is reported even if building
        // the cursor fails.
        queryLogger.register(new QueryEvent(query));
        return new SQLiteCursor(cursorDriver, editTable, query);
    }
}
