/*
 * Handles one completion or error. onComplete runs the stored action, onError passes the error to
 * the stored consumer, and either path then sets itself to lp0.DISPOSED with lazySet. A throw from
 * either callback goes to bm1.s and then to RxJavaPlugins.onError, not to the caller. As an
 * AtomicReference it holds the gp0 given to a, so isDisposed only compares against lp0.DISPOSED.
 */
package com.instabug.library;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

public final class lo extends AtomicReference<gp0> implements ix, gp0, y00 {
    public final y1 r;
    public final y00<? super Throwable> q;

    public lo(y00<? super Throwable> errorConsumer, y1 completeAction) {
        this.q = errorConsumer;
        this.r = completeAction;
    }

    @Override
    public void a(gp0 disposable) {
        lp0.g(this, disposable);
    }

    @Override
    public void b(Object obj) throws Exception {
        // Used as a y00, b wraps each received error in ch2 and sends it straight to
        // RxJavaPlugins.onError.
        Throwable error = (Throwable) obj;
        RxJavaPlugins.onError(new ch2(error));
    }

    @Override
    public void dispose() {
        lp0.b(this);
    }

    @Override
    public boolean isDisposed() {
        return get() == lp0.DISPOSED;
    }

    @Override
    public void onComplete() {
        try {
            this.r.run();
        } catch (Throwable error) {
            bm1.s(error);
            RxJavaPlugins.onError(error);
        }
        lazySet(lp0.DISPOSED);
    }

    @Override
    public void onError(Throwable error) {
        try {
            this.q.b(error);
        } catch (Throwable callbackError) {
            bm1.s(callbackError);
            RxJavaPlugins.onError(callbackError);
        }
        lazySet(lp0.DISPOSED);
    }
}
