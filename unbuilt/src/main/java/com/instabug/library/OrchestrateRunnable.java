/*
 * When run, requires the owner's session to be non-null, then schedules a collector action over
 * cache files on a worker thread through the actions orchestrator.
 */
package com.instabug.library;

import com.instabug.library.internal.orchestrator.ActionsOrchestrator;

import java.util.Objects;

public class OrchestrateRunnable implements Runnable {

    public final SessionStateListener owner;
    public OrchestrateRunnable(SessionStateListener owner) {
        this.owner = owner;
    }
    @Override
    public void run() {
        // Throws NullPointerException before anything is scheduled if the owner has no session.
        Objects.requireNonNull(owner.session);

        ActionsOrchestrator.obtainOrchestrator()
                .addWorkerThreadAction(
                        new CollectorAction(
                                new CacheFileCollector(new CollectorCallback(15))
                        ))
                .orchestrate();
    }
}
