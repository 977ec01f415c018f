/*
 * Action that empties the bugs table inside one locked transaction. It then requires the bug
 * registry to exist and resets a stored preference flag.
 */
package com.instabug.library;

import com.instabug.bug.BugReportingRegistry;
import com.instabug.library.internal.orchestrator.Action;
import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;

import java.util.Objects;

public class ClearBugsAction implements Action {

    @Override
    public void run() {
        // Any other block synchronized on DatabaseLock.class waits until the delete and close are
        // done.
        synchronized (DatabaseLock.class) {
            SQLiteDatabaseWrapper write = DatabaseManager.getInstance().openDatabase();
            write.beginTransaction();
            try {
                // A null where clause with null arguments targets every row of the table.
                write.delete("bugs_table", null, null);
                write.setTransactionSuccessful();
            } finally {
                // If delete throws, setTransactionSuccessful is skipped, so ending the transaction
                // rolls the delete back, and the database is still closed.
                write.endTransaction();
                write.close();
            }
        }

        // Throws NullPointerException when the registry has no instance, after the table is
        // already cleared.
        Objects.requireNonNull(BugReportingRegistry.getInstance());


        if (InstabugPreferences.getInstance() != null) {
            InstabugPreferences preferencesManager = InstabugPreferences.getInstance();
            preferencesManager.editor.putBoolean("ib_first_run_after_updating_encryptor", false);
            preferencesManager.editor.apply();
        }
    }

}
