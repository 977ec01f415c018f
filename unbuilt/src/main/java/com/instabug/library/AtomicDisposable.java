/*
 * Completable observer that is also its own Disposable, keeping the upstream Disposable in an
 * atomic reference. Termination by onComplete or onError stores DisposableHelper.DISPOSED, so
 * isDisposed returns true afterwards. onError also passes the error, wrapped, to
 * RxJavaPlugins.onError.
 */
package com.instabug.library;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicDisposable extends AtomicReference<Disposable> implements CompletableObserver, Disposable {

    @Override
    public void setDisposable(Disposable d) {
        DisposableHelper.set(this, d);
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

    @Override
    public void onComplete() {
        lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public void onError(Throwable t) {
        lazySet(DisposableHelper.DISPOSED);
        RxJavaPlugins.onError(new WrappedThrowable(t));
    }
}
