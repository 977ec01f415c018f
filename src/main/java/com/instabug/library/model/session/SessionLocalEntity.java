/*
 * Maps one session to a row of session_table. The Factory takes the session's id and, only when
 * attachUser is true, the MD5 uuid from SettingsManager. insert then writes the row with sync
 * status 0, opening the database before the write and closing it after.
 */
package com.instabug.library.model.session;

import android.content.ContentValues;
import android.content.Context;

import com.instabug.library.SessionInfo;
import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;
import com.instabug.library.settings.SettingsManager;

/**
 * A session as the SDK's database keeps it (session_table): its id, the uuid of its user (none when users
 * are not attached) and its sync status (0 running, 1 ready to sync, 2 synced).
 */
public class SessionLocalEntity {
    public final String id;
    public final String uuid;

    SessionLocalEntity(String id, String uuid) {
        this.id = id;
        this.uuid = uuid;
    }

    /** Keeps the session as running (sync status 0). */
    public void insert() {
        ContentValues values = new ContentValues();
        values.put("session_id", id);
        // A null uuid, which means the user is not attached, is stored as SQL NULL.
        values.put("uuid", uuid);
        values.put("sync_status", 0);
        SQLiteDatabaseWrapper db = DatabaseManager.getInstance().openDatabase();
        try {
            db.insertWithOnConflict("session_table", values, 0);
        } finally {
            // Closing in finally releases the database even when the insert throws.
            db.close();
        }
    }

    public static class Factory {
        public SessionLocalEntity create(Context context, SessionInfo session, boolean attachUser) {
            // context is not read; the uuid comes from the SettingsManager singleton at creation
            // time.
            return new SessionLocalEntity(session.id, attachUser ? SettingsManager.getInstance().getMD5Uuid() : null);
        }
    }
}
