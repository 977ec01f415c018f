/*
 * Completable source that marks every session row whose sync_status is 0 as 1 in one transaction
 * and then signals completion. Each subscription repeats the update on the subscribing thread.
 */
package com.instabug.library;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import android.content.ContentValues;

import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;

public class SessionSyncOnSubscribe implements CompletableOnSubscribe {

    public SessionSyncOnSubscribe() {
    }

    @Override
    public void subscribe(CompletableEmitter async) {
        SQLiteDatabaseWrapper write = DatabaseManager.getInstance().openDatabase();

        ContentValues newValue = new ContentValues();
        newValue.put("sync_status", Integer.valueOf(1));

        try {
            write.beginTransaction();

            // The status 0 is passed as a bound string argument for the placeholder, and only
            // those rows are changed to 1.
            write.update(
                    "session_table",
                    newValue,
                    "sync_status = ? ",
                    new String[]{String.valueOf(0)}
            );
            write.setTransactionSuccessful();

        } finally {
            // Runs even if update throws, so the database is not left in an open transaction or
            // connection.
            write.endTransaction();
            write.close();
        }


        // Reached only after the transaction is closed. If update throws, this is skipped and the
        // exception leaves subscribe.
        async.onComplete();
    }
}
