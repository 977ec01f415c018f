/*
 * Handles an event in three steps. It logs the event, calls d() on q.s, and then starts a chained
 * call built from q.s whose errors go to a logging consumer. The observer created for that call is
 * stored in q.x.
 */
package com.instabug.library;

import com.instabug.library.util.InstabugSDKLogger;

import java.util.Objects;

/**
 * Syncs old sessions once an NDK crashing session has been found.
 */
public class k65 implements y00 {

    public final t55 q;

    public k65(t55 q) {
        this.q = q;
    }

    @Override
    public void b(Object event) throws Exception {
        InstabugSDKLogger.i("InstabugDelegate", "NDK crashing session found. Sync old sessions");
        this.q.s.d();
        t55 delegate = this.q;
        ax completable = delegate.s.a().b(this.q.s.e()).e(ie3.b());
        y1 onComplete = ra1.c;
        y00<Throwable> onError = InstabugSDKLogger.errorConsumer("InstabugDelegate");
        Objects.requireNonNull(onError, "onError is null");
        lo observer = new lo(onError, onComplete);
        completable.a(observer);
        // Stored after subscribing, so q.x holds the observer from the latest event.
        delegate.x = observer;
    }
}
