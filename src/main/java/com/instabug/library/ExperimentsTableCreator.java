/*
 * Migration step that creates the experiments table, with an auto-increment integer id and a text
 * column, only if the table is absent.
 */
package com.instabug.library;

import android.database.sqlite.SQLiteDatabase;

public class ExperimentsTableCreator implements Migration {
    @Override
    public void migrate(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS experiments_table ( experiment_id INTEGER PRIMARY KEY AUTOINCREMENT,experiment TEXT)");
    }
}
