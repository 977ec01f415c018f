/*
 * Creates a ListenableWorker by class name. The subclass's createWorker is tried first. If it
 * returns null, the class is loaded by reflection and its (Context, WorkerParameters) constructor
 * is called. Load and construction failures are logged and lead to null. A non-null worker whose t
 * flag is set is rejected with IllegalStateException.
 */
package com.instabug.library;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

public abstract class WorkerFactory {
    public static final String TAG = WorkLogger.createTag("WorkerFactory");

    public final ListenableWorker createWorkerSafely(Context context, String str, WorkerParameters workerParameters) {
        ListenableWorker worker = createWorker(context, str, workerParameters);
        if (worker == null) {
            Class workerClass = null;
            try {
                // asSubclass throws if the named class is not a ListenableWorker; that failure is
                // caught and logged like a missing class.
                workerClass = Class.forName(str).asSubclass(ListenableWorker.class);
            } catch (Throwable th2) {
                WorkLogger.get().error(TAG, StringConcat.concat("Invalid class: ", str), th2);
            }
            if (workerClass != null) {
                try {
                    worker = (ListenableWorker) workerClass.getDeclaredConstructor(Context.class, WorkerParameters.class).newInstance(context, workerParameters);
                } catch (Throwable th3) {
                    WorkLogger.get().error(TAG, StringConcat.concat("Could not instantiate ", str), th3);
                }
            }
        }
        if (worker == null || !worker.t) {
            return worker;
        }
        throw new IllegalStateException(String.format("WorkerFactory (%s) returned an instance of a ListenableWorker (%s) which has already been invoked. createWorker() must always return a new instance of a ListenableWorker.", getClass().getName(), str));
    }

    public abstract ListenableWorker createWorker(Context context, String str, WorkerParameters workerParameters);
}
