/*
 * Coroutine body that runs a Retrofit call by starting ResponseHelperExecuteCoroutine under
 * runBlocking and returning what that produces. create copies the call into a new instance bound
 * to the given continuation, and invoke builds that instance and runs it at once.
 */
package com.instabug.library;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "", f = "ResponseHelper.kt", l = {}, m = "invokeSuspend")
public final class ResponseHelperCoroutine extends CoroutineLambda implements Function2 {
    public final retrofit2.Call call;

    public ResponseHelperCoroutine(retrofit2.Call bVar, Continuation continuation) {
        super(2, continuation);
        this.call = bVar;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ResponseHelperCoroutine(this.call, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((ResponseHelperCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // throwOnFailure rethrows if the value resumed into this body is a failure, before any
            // request is made.
            ResultUtils.throwOnFailure(obj);
            // Executes the call on a blocking coroutine and returns its body.
            return kotlinx.coroutines.BuildersKt.runBlocking$default(null, new ResponseHelperExecuteCoroutine(this.call, null), 1, null);
        } catch (Throwable throwable) {
            // Any throwable, checked or not, leaves this method unchanged through sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
