/*
 * Renames a session when subscribed. Rows in session_table whose uuid equals sessionUuid get
 * newUuid, inside a transaction, and then the emitter completes.
 */
package com.instabug.library;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import android.content.ContentValues;

import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;

public class SessionUuidUpdate implements CompletableOnSubscribe {
    public final String sessionUuid;
    public final String newUuid;

    /**
     * The new uuid comes first and the uuid being replaced second.
     */
    public SessionUuidUpdate(String newUuid, String sessionUuid){
        this.newUuid = newUuid;
        this.sessionUuid = sessionUuid;
    }

    @Override
    public void subscribe(CompletableEmitter emitter) {
        final SQLiteDatabaseWrapper db = DatabaseManager.getInstance().openDatabase();
        ContentValues cv = new ContentValues();
        cv.put("uuid", newUuid);
        final String whereClause = "uuid = ? ";
        final String[] whereArgs = new String[]{sessionUuid};
        try{
            db.beginTransaction();
            // When no row matches, nothing changes and the Completable still completes.
            db.update("session_table", cv, whereClause, whereArgs);
            db.setTransactionSuccessful();
        } finally {
            // The transaction is ended and the database closed even if update throws; the
            // exception then leaves subscribe and onComplete is never reached.
            db.endTransaction();
            db.close();
        }
        emitter.onComplete();
    }
}
