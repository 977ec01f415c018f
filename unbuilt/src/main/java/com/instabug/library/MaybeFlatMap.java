/*
 * Maybe operator that maps the source's success value to an inner MaybeSource and relays that
 * inner source's result downstream. If the source completes empty or fails, that signal passes
 * straight through. FlatMapObserver acts both as the observer of the source and as the Disposable
 * handed downstream. Its AtomicReference slot holds the inner subscription, while upstream holds
 * the outer one.
 */
package com.instabug.library;

import io.reactivex.exceptions.Exceptions;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class MaybeFlatMap<T, R> extends AbstractMaybeWithUpstream<T, R> {
    public final Function<? super T, ? extends MaybeSource<? extends R>> mapper;

    public static final class FlatMapObserver<T, R> extends AtomicReference<Disposable> implements MaybeObserver<T>, Disposable {
        public final MaybeObserver<? super R> downstream;
        public final Function<? super T, ? extends MaybeSource<? extends R>> mapper;
        public Disposable upstream;

        public final class InnerObserver implements MaybeObserver<R> {
            @Override
            public void onSubscribe(Disposable disposable) {
                // setOnce stores the inner subscription in the shared slot, so dispose() and
                // isDisposed() can reach it.
                DisposableHelper.setOnce(FlatMapObserver.this, disposable);
            }

            @Override
            public void onComplete() {
                FlatMapObserver.this.downstream.onComplete();
            }

            @Override
            public void onError(Throwable th) {
                FlatMapObserver.this.downstream.onError(th);
            }

            @Override
            public void onSuccess(R r) {
                FlatMapObserver.this.downstream.onSuccess(r);
            }
        }

        @Override
        public void onError(Throwable th) {
            this.downstream.onError(th);
        }

        public FlatMapObserver(MaybeObserver<? super R> observer, Function<? super T, ? extends MaybeSource<? extends R>> mapper) {
            this.downstream = observer;
            this.mapper = mapper;
        }

        @Override
        public void dispose() {
            // Cancels the inner subscription first, then the outer one.
            DisposableHelper.dispose(this);
            this.upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            // Only the inner slot is checked, and dispose() marks it disposed.
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // validate rejects a second subscription to the source.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                // Handing itself downstream lets a downstream dispose reach both subscriptions.
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public void onSuccess(T value) {
            MaybeSource maybeSource;
            try {
                Object apply = this.mapper.apply(value);
                // A null mapper result becomes a NullPointerException and goes to onError through
                // the catch below.
                Objects.requireNonNull(apply, "The mapper returned a null MaybeSource");
                maybeSource = (MaybeSource) apply;
            } catch (Exception e) {
                // Fatal errors are rethrown; all other exceptions end the stream through onError.
                Exceptions.throwIfFatal(e);
                this.downstream.onError(e);
                return;
            }
            // If downstream disposed during the mapper call, the inner source is never subscribed.
            if (!isDisposed()) {
                maybeSource.subscribe(new InnerObserver());
            }
        }
    }

    public MaybeFlatMap(MaybeSource<T> source, Function<? super T, ? extends MaybeSource<? extends R>> mapper) {
        super(source);
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(MaybeObserver<? super R> observer) {
        // Each subscriber gets its own FlatMapObserver, so no state is shared between
        // subscriptions.
        this.source.subscribe(new FlatMapObserver<>(observer, this.mapper));
    }
}
