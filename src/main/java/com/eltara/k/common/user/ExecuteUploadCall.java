/*
 * Runs a Retrofit call synchronously inside a coroutine and returns the response body. Any status
 * outside 200 to 299 becomes an HttpException. runBlocking drives it through create or invoke, and
 * each of these builds a fresh instance bound to the same call. invokeSuspend then runs once, with
 * no suspension points. Failures leave through rethrow with their original type, including checked
 * IOExceptions from execute.
 */
package com.eltara.k.common.user;

import com.instabug.library.UserPreferencesApiObject;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import retrofit2.HttpException;

import retrofit2.Call;
import retrofit2.Response;
import kotlin.jvm.internal.Reflection;

/** Executes the upload call and returns its body, throwing on an unsuccessful response. */
@DebugMetadata(c = "com.eltara.k.common.app.api.ResponseHelperKt$executeOrThrow$1", f = "ResponseHelper.kt", l = {}, m = "invokeSuspend")
public final class ExecuteUploadCall extends SuspendLambda implements Function2<Object, Object, Object> {
    // The call to execute, shared by every copy made in invoke and create.
    public final Call $this_executeOrThrow;

    @Override
    public Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // The scope argument is cast but not used; the new instance starts with a Unit result, so
        // the failure check below passes.
        return new ExecuteUploadCall($this_executeOrThrow, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // Rethrows if the coroutine was resumed with a failed result, before any network work
            // starts.
            ResultKt.throwOnFailure(obj);
            // Blocks the current thread until the HTTP exchange finishes.
            Response execute = $this_executeOrThrow.execute();
            if (!execute.isSuccessful()) {
                throw new HttpException(execute);
            }
            Object body = execute.body();
            if (body == null) {
                // An empty body is accepted only for a 204 when the expected type is Object; since
                // UserPreferencesApiObject differs from Object, a null UserPreferencesApiObject body always throws here.
                if (execute.raw().code() != 204 || !Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(UserPreferencesApiObject.class), Reflection.getOrCreateKotlinClass(Object.class))) {
                    throw null;
                }
                body = (UserPreferencesApiObject) new Object();
            }
            return body;
        } catch (Throwable thrown) {
            // rethrow never returns; the throw keyword only tells the compiler that this path ends
            // here.
            throw rethrow(thrown);
        }
    }

    public ExecuteUploadCall(Call call, Continuation continuation) {
        super(2, continuation);
        this.$this_executeOrThrow = call;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ExecuteUploadCall($this_executeOrThrow, continuation);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so an IOException from execute
        // passes through unchanged and undeclared.
        throw (T) thrown;
    }
}
