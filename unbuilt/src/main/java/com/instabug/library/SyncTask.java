/*
 * Runs one action on the owner's SyncEngine, chosen by the type code set in the constructor. Every
 * branch first calls ensureInitialized; types 1 and 2 also require the worker thread, a started
 * engine and a non-empty package name before they reset data or store consent.
 */
package com.instabug.library;

import com.google.android.gms.common.internal.Preconditions;

public final class SyncTask implements Runnable {
    public final int type;
    public final SyncOwner owner;
    public final SyncRequest request;

    public SyncTask(SyncOwner syncOwner, SyncRequest syncRequest, int type) {
        this.type = type;
        // Every branch stores the same owner and request, so type changes only what run does.
        switch (type) {
            case 1:
                this.owner = syncOwner;
                this.request = syncRequest;
                return;
            case 2:
                this.owner = syncOwner;
                this.request = syncRequest;
                return;
            case 3:
                this.owner = syncOwner;
                this.request = syncRequest;
                return;
            default:
                this.owner = syncOwner;
                this.request = syncRequest;
                return;
        }
    }

    @Override
    public final void run() {
        switch (this.type) {
            // Type 0 passes the request straight to processRequest.
            case 0:
                this.owner.engine.ensureInitialized();
                this.owner.engine.processRequest(this.request);
                return;
            case 1: {
                this.owner.engine.ensureInitialized();
                SyncEngine engine = this.owner.engine;
                SyncRequest request = this.request;
                engine.getWorker().checkOnWorkerThread();
                engine.checkStarted();
                // Throws for a null or empty package name before any data is changed.
                Preconditions.checkNotEmpty(request.packageName);
                engine.resetData(request);
                return;
            }
            case 2: {
                this.owner.engine.ensureInitialized();
                SyncEngine engine = this.owner.engine;
                SyncRequest request = this.request;
                engine.getWorker().checkOnWorkerThread();
                engine.checkStarted();
                Preconditions.checkNotEmpty(request.packageName);
                ConsentSettings consent = ConsentSettings.parse(request.consent);
                // Read before setConsent, so the comparison below sees the value stored before
                // this update.
                ConsentSettings previousConsent = engine.getConsent(request.packageName);
                engine.getLog().debug.log("Setting consent, package, consent", request.packageName, consent);
                engine.setConsent(request.packageName, consent);
                // The request is processed again only when consent changed; otherwise the new
                // value is just stored.
                if (consent.differsFrom(previousConsent)) {
                    engine.processRequest(request);
                }
                return;
            }
            // Any type other than 0, 1 and 2, including 3, finishes the request.
            default:
                this.owner.engine.ensureInitialized();
                this.owner.engine.finishRequest(this.request);
                return;
        }
    }
}
