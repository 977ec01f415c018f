/*
 * Builds a Completable that runs SessionSyncOnSubscribe once each time it is subscribed, not when
 * this method is called.
 */
package com.instabug.library;

import io.reactivex.Completable;
import io.reactivex.internal.operators.completable.CompletableCreate;
import io.reactivex.plugins.RxJavaPlugins;

public class SessionSyncer {

    public Completable createSyncCompletable() {
        SessionSyncOnSubscribe syncOnSubscribe = new SessionSyncOnSubscribe();
        CompletableCreate create = new CompletableCreate(syncOnSubscribe);
        // Passes the Completable through any assembly hook set on RxJavaPlugins.
        return RxJavaPlugins.onAssembly(create);
    }
}
