/*
 * Turns a maybe-style source into a completable: the value the source emits is mapped to a
 * Listener, which then drives the downstream subscriber. FlatMapObserver serves both stages, first
 * receiving the source's events and then being handed to the mapped Listener, with one atomic slot
 * holding the current disposable.
 */
package com.instabug.library;

import io.reactivex.exceptions.Exceptions;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class CompletableFlatMap<T> extends CompletableTask {
	public final MaybeProducer<T> source;
	public final MapperFunction<? super T, ? extends Listener> mapper;

	public CompletableFlatMap(MaybeProducer<T> observableSource, MapperFunction<? super T, ? extends Listener>
	function) {
		source = observableSource;
		mapper = function;
	}

	@Override
	public void subscribeActual(CompletableSubscriber observer) {
		FlatMapObserver<T> parent = new FlatMapObserver<T>(observer, mapper);
		// Downstream receives its handle before the source starts, so it can dispose even if the
		// source emits synchronously.
		observer.onSubscribe(parent);
		source.subscribe(parent);
	}

	public static final class FlatMapObserver<T> extends AtomicReference<DisposableResource> implements
			MaybeConsumer<T>, CompletableSubscriber, DisposableResource {

		public final CompletableSubscriber downstream;
		public final MapperFunction<? super T, ? extends Listener>
        mapper;

		public FlatMapObserver(CompletableSubscriber actual,
						MapperFunction<? super T, ? extends Listener> mapper) {
			this.downstream = actual;
			this.mapper = mapper;
		}

		@Override
		public void dispose() {
			DisposableUtils.dispose(this);
		}

		@Override
		public boolean isDisposed() {
			return DisposableUtils.isDisposed(get());
		}

		@Override
		public void onSubscribe(DisposableResource d) {
			// The mapped listener's handle replaces the source's; dispose releases whichever one is current.
			DisposableUtils.replace(this, d);
		}

		@Override
		public void onSuccess(T t) {
			Listener cs;

			try {
				cs = Objects.requireNonNull(mapper.apply(t),
						"The mapper returned a null CompletableSource");
			} catch (Throwable ex) {
				// Fatal errors are rethrown; any other failure, including a null mapper result,
				// goes to downstream onError.
				Exceptions.throwIfFatal(ex);
				downstream.onError(ex);
				return;
			}
			// After disposal the mapped Listener is never started.
			if (!isDisposed()) {
				cs.onResult(this);
			}
		}

		@Override
		public void onError(Throwable e) {
			downstream.onError(e);
		}

		@Override
		public void onComplete() {
			// A source that ends without a value completes downstream directly through here.
			downstream.onComplete();
		}
	}
}
