/*
 * Coroutine body that executes a Retrofit call on the current thread and returns its parsed body.
 * An unsuccessful status raises HttpError carrying the response, and a null body is handled by the
 * 204 rule below. It follows the same create and invoke pattern as ResponseHelperCoroutine.
 */
package com.instabug.library;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "", f = "ResponseHelper.kt", l = {}, m = "invokeSuspend")
public final class ResponseHelperExecuteCoroutine extends CoroutineLambda implements Function2 {
    public final retrofit2.Call call;

    public ResponseHelperExecuteCoroutine(retrofit2.Call bVar, Continuation continuation) {
        super(2, continuation);
        this.call = bVar;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ResponseHelperExecuteCoroutine(this.call, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((ResponseHelperExecuteCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultUtils.throwOnFailure(obj);
            // execute blocks until the response arrives; isSuccessful covers status codes 200 to
            // 299.
            retrofit2.Response response = this.call.execute();
            if (!response.isSuccessful()) {
                throw new HttpError(response);
            }
            Object body = response.body();
            if (body == null) {
                // A missing body is only accepted for a 204 response when the payload type is Object.
                if (response.code() != 204 || !Intrinsics.areEqual(KotlinClasses.get(ResponsePayload.class), KotlinClasses.get(Object.class))) {
                    // Throwing null raises a NullPointerException. For example, a 200 response
                    // with no body fails here, as does a 204 when the class comparison does not
                    // match.
                    throw null;
                }
                body = (ResponsePayload) new Object();
            }
            return body;
        } catch (Throwable throwable) {
            // HttpError, the NullPointerException and I/O errors from execute are all rethrown
            // without wrapping.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
