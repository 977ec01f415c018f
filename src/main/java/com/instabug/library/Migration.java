/*
 * Applies one schema change to the given open database.
 */
package com.instabug.library;

import android.database.sqlite.SQLiteDatabase;

/** A change of the SDK's database schema. */
public interface Migration {
    void migrate(SQLiteDatabase database);
}
