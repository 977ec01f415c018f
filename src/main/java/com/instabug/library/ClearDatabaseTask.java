/*
 * Wraps DatabaseManager.clearAll in a Runnable so it can be run later.
 */
package com.instabug.library;

import com.instabug.library.internal.storage.cache.db.DatabaseManager;

public class ClearDatabaseTask implements Runnable {

    @Override
    public void run() {
        DatabaseManager.clearAll();
    }
}
