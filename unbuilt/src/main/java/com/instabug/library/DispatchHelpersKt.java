/*
 * Resumes a coroutine continuation with a result while honouring cancellation and dispatch. A
 * DispatchedContinuation is either handed to its dispatcher, queued on the thread's running
 * unconfined event loop, or resumed right here inside that loop after a cancellation check. Any
 * other continuation is resumed directly, and the default-argument variant forwards with no
 * cancellation handler.
 */
package com.instabug.library;

import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Job;

public final class DispatchHelpersKt {
    public static final SendResult undefinedMarker;
    public static final SendResult reusableClaimedMarker;
    static {
        undefinedMarker = new SendResult("UNDEFINED");
        reusableClaimedMarker = new SendResult("REUSABLE_CLAIMED");
    }

    public static final <T> void resumeCancellableWith(final Continuation<? super T> continuation, Object obj, Function1<? super Throwable, Unit> function1) {
        if (continuation instanceof DispatchedContinuation) {
            DispatchedContinuation<?> dispatchedContinuation = (DispatchedContinuation) continuation;
            // The raw result and the optional handler are folded into one state object, which the
            // dispatch and queue paths store on the continuation before handing it off.
            Object toState = CompletionStateKt.toState(obj, function1);
            if (dispatchedContinuation.dispatcher.isDispatchNeeded(dispatchedContinuation.getContext())) {
                dispatchedContinuation.state = toState;
                dispatchedContinuation.resumeMode = 1;
                dispatchedContinuation.dispatcher.dispatch(dispatchedContinuation.getContext(), dispatchedContinuation);
            } else {
                ThreadLocalEventLoop threadLocalEventLoop = ThreadLocalEventLoop.INSTANCE;
                EventLoop eventLoop = ThreadLocalEventLoop.eventLoop();
                // When an unconfined loop is already running on this thread, the continuation is
                // queued on it instead of being resumed on the current call stack.
                if (eventLoop.isUnconfinedActive()) {
                    dispatchedContinuation.state = toState;
                    dispatchedContinuation.resumeMode = 1;
                    eventLoop.enqueue(dispatchedContinuation);
                } else {
                    // The use count goes up before the inline resume and comes back down on every
                    // exit path: normally at the end, or just before rethrowing when
                    // handleFatalException itself throws.
                    eventLoop.incrementUseCount(true);
                    try {
                        int cancelled;
                        Job job = dispatchedContinuation.getContext().get(Job.Key.INSTANCE);
                        // A Job that is no longer active turns the resume into a failure carrying
                        // its cancellation exception, and the real result is not delivered.
                        if (job != null && !job.isActive()) {
                            CancellationException ce = job.getCancellationException();
                            if (toState instanceof CompletedExceptionally) {
                                ((CompletedExceptionally) toState).cancelHandler.invoke(ce);
                            }
                            dispatchedContinuation.resumeWith(ResultKt.createFailure(ce));
                            cancelled = 1;
                        } else {
                            cancelled = 0;
                        }
                        if (cancelled == 0) {
                            final Continuation<Object> caller = dispatchedContinuation.continuation;
                            final Object countOrElement = dispatchedContinuation.countOrElement;
                            final ResultRegistry context = caller.getContext();
                            // The caller context's thread elements are installed for the duration
                            // of the resume and restored in finally, unless a saved wrapper exists
                            // and tryClearContext returns false.
                            final Object oldValue = ThreadContextKt.updateThreadContext(context, countOrElement);
                            final ThreadLocalContinuation undispatched = oldValue != ThreadContextKt.NO_THREAD_ELEMENTS ? ThreadLocalKt.saveThreadContext(caller, context, oldValue) : null;
                            try {
                                dispatchedContinuation.continuation.resumeWith(obj);
                            } finally {
                                if (undispatched == null || undispatched.tryClearContext()) {
                                    ThreadContextKt.restoreThreadContext(context, oldValue);
                                }
                            }
                        }
                        // Drains any work queued on the unconfined loop during the resume before
                        // the use count is released.
                        do {
                        } while (eventLoop.processUnconfinedEvent());
                    } catch (Throwable th) {
                        try {
                            dispatchedContinuation.handleFatalException(th, null);
                        } catch (Throwable fatal) {
                            eventLoop.decrementUseCount(true);
                            throw fatal;
                        }
                    }
                    eventLoop.decrementUseCount(true);
                }
            }
        } else {
            // Continuations of other types ignore the handler and are resumed directly with obj.
            continuation.resumeWith(obj);
        }
    }

    /**
     * Always passes null as the handler; function1 and index are not read.
     */
    public static void resumeCancellableWithDefault(Continuation continuation, Object obj, Function1 function1, int index) {
        DispatchHelpersKt.resumeCancellableWith(continuation, obj, null);
    }
}
