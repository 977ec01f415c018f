/*
 * Logs each non-null integer level it observes under tag y3 when the value is 0, 1 or 2, and does
 * nothing for null or any other value.
 */
package com.instabug.library;

import android.util.Log;

import com.instabug.library.internal.orchestrator.ActionsOrchestrator;

public class LogLevelObserver implements ValueObserver {
    @Override
    public void onChanged(Object obj) {
        Integer num = (Integer) obj;
        if (num != null) {
            int intValue = num.intValue();
            if (intValue != 0) {
                if (intValue != 1) {
                    if (intValue == 2) {
                        Log.d("y3", "logging level: " + num);
                        return;
                    }
                    return;
                }
                Log.d("y3", "logging level: " + num);
                return;
            }
            // Level 0 also queues a worker-thread action wrapping a CacheFileCollector and then
            // runs the orchestrator.
            Log.d("y3", "logging level: " + num);
            ActionsOrchestrator.obtainOrchestrator().addWorkerThreadAction(new WorkerAction(new CacheFileCollector(new IndexedTask(15)))).orchestrate();
        }
    }
}
