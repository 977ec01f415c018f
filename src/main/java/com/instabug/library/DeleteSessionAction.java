/*
 * Deletes every row of session_table whose session_id equals the given id, as a Completable
 * source, inside one database transaction opened from the shared DatabaseManager.
 */
package com.instabug.library;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;

public class DeleteSessionAction implements CompletableOnSubscribe {
    public final String sessionId;

    public DeleteSessionAction(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public void subscribe(CompletableEmitter emitter) {
        SQLiteDatabaseWrapper db = DatabaseManager.getInstance().openDatabase();

        String[] whereArgsStrings = new String[] { sessionId };

        try {
            db.beginTransaction();
            db.delete("session_table", "session_id = ? ", whereArgsStrings);
            db.setTransactionSuccessful();
        } finally {
            // The finally block ends the transaction and closes the database even when delete
            // throws; in that case the exception leaves subscribe and onComplete is not called.
            db.endTransaction();
            db.close();
        }
        emitter.onComplete();
    }
}
