/*
 * Runs ExecuteOrThrowLambda for the same call inside runBlocking and returns its result. The
 * current thread waits until the HTTP call completes. Any throwable, checked or not, is rethrown
 * unchanged through sneakyThrow.
 */
package com.instabug.library;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.eltara.k.common.app.api.ResponseHelperKt$executeWithContext$2", f = "ResponseHelper.kt", l = {}, m = "invokeSuspend")
public final class ExecuteWithContextLambda extends ContinuationImpl implements Function2 {
    public final retrofit2.Call call;

    public ExecuteWithContextLambda(retrofit2.Call call, Continuation continuation) {
        super(continuation);
        this.call = call;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ExecuteWithContextLambda(call, continuation);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        try {
            // Like create, this makes a fresh instance for each invocation; the first argument is
            // unused.
            return new ExecuteWithContextLambda(call, (Continuation) p2).invokeSuspend(Unit.INSTANCE);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        retrofit2.Call call = this.call;
        try {
            // The inner lambda gets a null continuation; runBlocking drives it and blocks this
            // thread until the call returns a body or throws.
            return kotlinx.coroutines.BuildersKt.runBlocking$default(null, new ExecuteOrThrowLambda(call, null), 1, null);
        } catch (Exception thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
