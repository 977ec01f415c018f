/*
 * Coroutine body that runs a Retrofit call on the current thread and returns the response body. A
 * response outside the successful range throws HttpError, and a null body passes only on the 204
 * path guarded by the class comparison. invoke and create each build a fresh instance bound to the
 * same call. Any throwable leaves through sneakyThrow, so checked exceptions propagate without
 * being declared.
 */
package com.instabug.library;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.eltara.k.common.app.api.ResponseHelperKt$executeOrThrow$1", f = "ResponseHelper.kt", l = {}, m = "invokeSuspend")
public final class ExecuteOrThrowLambda extends ContinuationImpl implements Function2 {
    public final retrofit2.Call call;

    @Override
    public Object invoke(Object p1, Object p2) {
        // Builds a new instance on every call and runs it at once with Unit; the first argument is
        // ignored.
        return new ExecuteOrThrowLambda(call, (Continuation) p2).invokeSuspend(Unit.INSTANCE);
    }

    public ExecuteOrThrowLambda(retrofit2.Call call, Continuation continuation) {
        super(continuation);
        this.call = call;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ExecuteOrThrowLambda(call, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            // Blocks the calling thread until the response arrives; a retrofit2.Call can be
            // executed only once.
            retrofit2.Response response = this.call.execute();
            if (!response.isSuccessful()) {
                throw new HttpError(response);
            }
            Object body = response.body();
            if (body == null) {
                // A missing body is only accepted for a 204 response of the expected type
                if (response.code() != 204 || !Intrinsics.areEqual(ReflectionFactoryHolder.kotlinClass(EmptyResponse.class), ReflectionFactoryHolder.kotlinClass(Object.class))) {
                    throw null;
                }
                body = (EmptyResponse) new Object();
            }
            return body;
        } catch (Throwable thrown) {
            // The original throwable propagates as it is, checked or not, with no wrapping.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
