/*
 * A suspend lambda that collects a state flow with collectLatest, so each new value cancels the
 * collector block still working on the previous one. create makes a fresh copy for each start,
 * invoke starts that copy, and invokeSuspend is the resumable body that label steps through.
 */
package com.instabug.library;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

/** Collects a state flow of the phone number screen, the newest value cancelling the last one's work. */
public final class wk3<T> extends SuspendLambda implements Function1<Continuation<? super Unit>, Object> {
    public final StateFlow<T> flow;
    public final Function2 collector;
    public int label;

    public wk3(StateFlow<T> flow, Function2 collector, Continuation<?> completion) {
        super(1, (Continuation) completion);
        this.flow = flow;
        this.collector = collector;
    }

    @Override
    public Continuation<Unit> create(Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new wk3<T>(flow, collector, completion);
    }

    @Override
    public Object invoke(Continuation<? super Unit> completion) {
        // Each invoke runs on a new instance, so label starts at 0 for every run.
        return ((wk3<?>) (Object) create(completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // label 0 is the first entry. When the body resumes after suspending, label is 1, so
        // collection is not started again and Unit is returned.
        if (label == 0) {
            label = 1;
            Object collected = FlowKt.collectLatest(flow, collector, this);
            // The suspended marker is handed up so the caller knows the body has parked, and the
            // body is resumed later through this continuation.
            if (collected == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return collected;
            }
        }
        return Unit.INSTANCE;
    }
}
