/*
 * RxJava Completable source that, on subscription, sets sync_status to 2 in session_table for rows
 * matching sessionId and then signals completion. The write runs synchronously on the subscribing
 * thread.
 */
package com.instabug.library;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import android.content.ContentValues;

import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;

public class SessionSyncAction implements CompletableOnSubscribe {

    public final String sessionId;

    public SessionSyncAction(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public void subscribe(CompletableEmitter emitter) {
        SQLiteDatabaseWrapper writeableDatabase = DatabaseManager.getInstance().openDatabase();
        ContentValues values = new ContentValues();
        values.put("sync_status", Integer.valueOf(2));
        try {
            // The update runs in a transaction that is always ended, and the wrapper closed, in
            // finally. If update throws, setTransactionSuccessful is skipped, onComplete is never
            // reached and the exception leaves subscribe. Completion does not depend on any row
            // matching.
            writeableDatabase.beginTransaction();
            writeableDatabase.update("session_table", values, "session_id = ? ", new String[]{sessionId});
            writeableDatabase.setTransactionSuccessful();
        } finally {
            writeableDatabase.endTransaction();
            writeableDatabase.close();
        }
        emitter.onComplete();
    }
}
