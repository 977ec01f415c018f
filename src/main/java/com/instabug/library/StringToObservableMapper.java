/*
 * Maps each session id arriving in an RxJava stream to a Completable that runs a SessionSyncAction
 * for that id; the input must be a String, or the cast throws ClassCastException.
 */
package com.instabug.library;

import io.reactivex.functions.Function;
import io.reactivex.internal.operators.completable.CompletableCreate;
import io.reactivex.plugins.RxJavaPlugins;

public class StringToObservableMapper implements Function {
    public final SessionSyncer source;

    public StringToObservableMapper(SessionSyncer sessionSyncer) {
        this.source = sessionSyncer;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        String sessionId = (String) obj;
        SessionSyncAction action = new SessionSyncAction(sessionId);
        // The CompletableCreate goes through RxJavaPlugins.onAssembly so any registered assembly
        // hook sees it, and the action runs only once the Completable is subscribed.
        return RxJavaPlugins.onAssembly(new CompletableCreate(action));
    }
}
