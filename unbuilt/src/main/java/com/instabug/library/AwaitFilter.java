/*
 * Coroutine lambda that takes an AwaitState and reports whether it is no longer pending. create
 * and invoke each build a fresh instance and store the state in value. invokeSuspend then reads
 * value and gives the result.
 */
package com.instabug.library;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.eltara.k.common.app.ExtensionKt$await$$inlined$await$1", f = "extension.kt", l = {}, m = "invokeSuspend")
public final class AwaitFilter extends SuspendLambda implements Function2 {

    // The AwaitState argument, set by create or invoke before invokeSuspend runs.
    public Object value;

    public AwaitFilter(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        AwaitFilter lambda = new AwaitFilter(continuation);
        lambda.value = obj;
        return lambda;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        AwaitState state = (AwaitState) obj;
        Continuation continuation = (Continuation) obj2;
        // Uses a new instance on each call, so concurrent invocations never share value.
        AwaitFilter lambda = new AwaitFilter(continuation);
        lambda.value = state;
        Unit unit = Unit.INSTANCE;
        // Unit serves as the initial resume result.
        return lambda.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Ranges.throwOnFailure(obj);
        AwaitState state = (AwaitState) this.value;
        // A PendingState yields false, and any other state, including null, yields true.
        boolean pending = state instanceof PendingState;
        if (pending) {
            state.getValue();
            state.getStatus();
        }
        if (!pending) {
            return true;
        }
        return false;
    }
}
