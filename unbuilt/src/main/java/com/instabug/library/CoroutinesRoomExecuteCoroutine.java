/*
 * A coroutine body that runs a Callable and returns its result. create builds a fresh instance for
 * the given completion continuation and records the scope argument on it. invoke chains create
 * with invokeSuspend, passing Unit as the resume value. Any Throwable from the callable is
 * rethrown as is, through sneakyThrow.
 */
package com.instabug.library;

import kotlin.ResultKt;

import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@CoroutineDebugInfo(c = "androidx.room.CoroutinesRoom$Companion$execute$2", f = "CoroutinesRoom.kt", l = {}, m = "invokeSuspend")
public final class CoroutinesRoomExecuteCoroutine extends ContinuationImpl implements Function2 {
    public CoroutineScope coroutineScope;
    public final Callable callable;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CoroutinesRoomExecuteCoroutine) create(scope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // If the coroutine was resumed with a failure result, that failure is thrown here,
            // before the callable runs.
            ResultKt.throwOnFailure(result);
            return callable.call();
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw only satisfies the compiler; the checked
            // exception reaches the caller unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    public CoroutinesRoomExecuteCoroutine(Callable callable, Continuation continuation2) {
        super(continuation2);
        this.callable = callable;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A null completion fails here, before any instance is created.
        Intrinsics.checkNotNullParameter(continuation, "completion");
        CoroutinesRoomExecuteCoroutine coroutine = new CoroutinesRoomExecuteCoroutine(this.callable, continuation);
        coroutine.coroutineScope = (CoroutineScope) obj;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    // Rethrows checked exceptions from the callable without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
