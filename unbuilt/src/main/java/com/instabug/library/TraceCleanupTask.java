/*
 * Runnable that clears stored traces. It deletes every row of the execution_traces and
 * dangling_execution_traces tables through each DAO's database manager, then flushes the counter
 * store. Each step is skipped when its manager or store is null, and the later steps still run.
 */
package com.instabug.library;

import com.instabug.library.internal.storage.cache.db.DatabaseManager;

public class TraceCleanupTask implements Runnable {

    public final TraceStore holder;

    public TraceCleanupTask(TraceStore holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        TraceStoreImpl impl = (TraceStoreImpl) holder;

        final DatabaseManager traceDatabaseManager = ((ExecutionTraceDao) impl.traceDao).databaseManager;
        if (traceDatabaseManager != null) {
            SqlExecutor.execute(traceDatabaseManager, "delete from execution_traces");
        }

        final DatabaseManager danglingDatabaseManager = ((DanglingTraceDao) impl.danglingTraceDao).databaseManager;
        if (danglingDatabaseManager != null) {
            SqlExecutor.execute(danglingDatabaseManager, "delete from dangling_execution_traces");
        }

        final CounterStore counterStore = impl.counterStore;
        if (counterStore != null) {
            counterStore.flush();
        }
    }

}
