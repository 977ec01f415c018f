package com.instabug.library;

import io.reactivex.internal.util.EndConsumerHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Base observer that keeps its upstream Disposable in an atomic reference. dispose and isDisposed
 * act on that reference, and onSubscribe accepts a single subscription.
 */
public abstract class ResourceObserver<T> implements Observer2<T>, Disposable {
   public final AtomicReference<Disposable> upstream = new AtomicReference<>();

   @Override
   public final void dispose() {
      DisposableHelper.dispose(this.upstream);
   }

   @Override
   public final boolean isDisposed() {
      return this.upstream.get() == DisposableHelper.DISPOSED;
   }

   @Override
   public final void onSubscribe(Disposable disposable) {
      // setOnce stores only the first Disposable. A later one is refused and reported against this
      // class.
      EndConsumerHelper.setOnce(this.upstream, disposable, this.getClass());
   }
}
