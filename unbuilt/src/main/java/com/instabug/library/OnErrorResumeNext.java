/*
 * Passes an upstream source's items to a downstream observer until the first error. It then asks
 * resumeFunction for a fallback source and subscribes the same ResumeSubscriber to it. The
 * downstream holds one SwappableDisposable whose content is replaced as each source subscribes, so
 * disposing it reaches the current source. After completion, items are dropped and late errors go
 * to the RxJava global handler.
 */
package com.instabug.library;

import io.reactivex.plugins.RxJavaPlugins;

public final class OnErrorResumeNext<T> extends UpstreamObservable<T, T> {

    public final ThrowingFunction<? super Throwable, ? extends ReactiveSource<? extends T>> resumeFunction;

    public OnErrorResumeNext(ReactiveSource<T> source,
            ThrowingFunction<? super Throwable, ? extends ReactiveSource<? extends T>> resumeFunction, boolean allowFatal) {
        super(source);
        this.resumeFunction = resumeFunction;
    }

    @Override
    public void subscribeActual(Observer2<? super T> t) {
        ResumeSubscriber<T> parent = new ResumeSubscriber<T>(t, resumeFunction, false);
        // Downstream receives the arbiter before upstream subscribes, so it can dispose even the
        // first source.
        t.onSubscribe(parent.arbiter);
        source.subscribe(parent);
    }

    public static final class ResumeSubscriber<T> implements Observer2<T> {

        public final ThrowingFunction<? super Throwable, ? extends ReactiveSource<? extends T>> resumeFunction;
        public final SwappableDisposable arbiter;

        public final Observer2<? super T> downstream;
        public boolean errored;
        public  boolean completed;

        public ResumeSubscriber(Observer2<? super T> actual,
                ThrowingFunction<? super Throwable, ? extends ReactiveSource<? extends T>> resumeFunction,
                boolean allowFatal) {
            this.downstream = actual;
            this.resumeFunction = resumeFunction;
            this.arbiter =  new SwappableDisposable();
        }

        @Override
        public void onSubscribe(Disposable s) {

            // Using replace instead of set lets the fallback's subscription take the original's
            // place in the same arbiter.
            DisposableHelper.replace(arbiter, s);
        }

        @Override
        public void onNext(T t) {

            if (this.completed) {
                return;
            }
            else{
                downstream.onNext(t);
                return;
            }
        }

        @Override
        public void onError(Throwable t) {

            // Only the first error triggers a resume, and an error from the fallback source goes
            // straight downstream.
            if (!this.errored) {
                this.errored = true;
                ReactiveSource<? extends T> next;

                try {
                    next = (ReactiveSource<? extends T>)resumeFunction.apply(t);
                } catch (Throwable e) {
                    ResultKt.throwIfFatal(e);
                    // When the resume function throws, downstream receives the original error and
                    // the new one together.
                    downstream.onError(new CompositeException(t, e));
                    return;
                }



                if (next != null) {

                    // Resubscribing this same subscriber keeps errored set, so the fallback source
                    // never gets a second resume.
                    next.subscribe(this);
                } else {
                    NullPointerException npe = new NullPointerException("Observable is null");
                    npe.initCause(t);
                    downstream.onError(npe);
                    return;
                }
            }
            else {
                if (this.completed) {
                    RxJavaPlugins.onError(t);
                    return;
                }
                else {
                    downstream.onError(t);
                    return;
                }
            }
        }

        @Override
        public void onComplete() {

            if (completed) {
                return;
            }
            else {

                completed = true;
                // Also setting errored sends a later error down the branch that reports to
                // RxJavaPlugins instead of resuming.
                errored = true;
                downstream.onComplete();
                return;
            }
        }
    }
}
