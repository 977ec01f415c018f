/*
 * A Runnable base for work against a RemoteHost. When the host is stopped, run calls onSkipped
 * instead of the work. Otherwise it calls execute, and on any exception it reports the error to
 * the host and then calls onSkipped.
 */
package com.instabug.library;

import android.os.RemoteException;
import android.os.SystemClock;

import java.util.Objects;

public abstract class RemoteTask implements Runnable {

    public final RemoteHost host;
    public final long startTime;
    public final long startElapsedTime;
    public final boolean reportErrors;

    public RemoteTask(RemoteHost host, boolean reportErrors) {
        this.host = host;
        Objects.requireNonNull(host);
        // Wall-clock and monotonic start times are taken at construction, so they mark when the
        // task was created, not when it ran.
        startTime = System.currentTimeMillis();
        startElapsedTime = SystemClock.elapsedRealtime();
        this.reportErrors = reportErrors;
    }

    public abstract void execute() throws RemoteException;

    @Override
    public final void run() {
        if (host.isStopped) {
            onSkipped();
            return;
        }
        try {
            execute();
        } catch (Exception e) {
            host.reportError(e, false, reportErrors);
            onSkipped();
        }
    }

    public void onSkipped() {
    }

}
