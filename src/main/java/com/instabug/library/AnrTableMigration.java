/*
 * Upgrades the database schema: adds a production_usage column to session_table, then rebuilds
 * anrs_table so it gains a long_message column with a default, copying the existing rows across.
 */
package com.instabug.library;

import android.database.sqlite.SQLiteDatabase;

public class AnrTableMigration implements Migration {
    @Override
    public void migrate(SQLiteDatabase db) {
        db.execSQL("Alter TABLE session_table ADD COLUMN production_usage TEXT");
        db.execSQL("CREATE TABLE IF NOT EXISTS anrs_table_temp ( anr_id TEXT, anr_main_thread_data TEXT, anr_rest_of_threads_data TEXT, anr_upload_state INTEGER, temporary_server_token TEXT, state TEXT, long_message TEXT DEFAULT \"\")");
        // Copies only the six old columns, so migrated rows take long_message from its column
        // default; this must run before anrs_table is dropped, or those rows are lost.
        db.execSQL("INSERT INTO anrs_table_temp(anr_id,anr_main_thread_data,anr_rest_of_threads_data,anr_upload_state,temporary_server_token,state) SELECT anr_id,anr_main_thread_data,anr_rest_of_threads_data,anr_upload_state,temporary_server_token,state FROM anrs_table");
        db.execSQL("DROP TABLE IF EXISTS anrs_table");
        db.execSQL("ALTER TABLE anrs_table_temp RENAME TO anrs_table");
    }
}
