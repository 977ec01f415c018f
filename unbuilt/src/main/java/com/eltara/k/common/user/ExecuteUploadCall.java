package com.eltara.k.common.user;

import com.instabug.library.a30;
import com.instabug.library.bm1;
import com.instabug.library.ca1;
import com.instabug.library.gh1;
import com.instabug.library.hj0;
import com.instabug.library.hv3;
import kotlin.jvm.internal.Intrinsics;
import com.instabug.library.i20;
import kotlin.Unit;
import com.instabug.library.xa4;

import retrofit2.Call;
import retrofit2.Response;
import kotlin.jvm.internal.Reflection;

/** Executes the upload call and returns its body, throwing on an unsuccessful response. */
@hj0(c = "com.eltara.k.common.app.api.ResponseHelperKt$executeOrThrow$1", f = "ResponseHelper.kt", l = {}, m = "invokeSuspend")
public final class ExecuteUploadCall extends hv3 implements ca1 {
    // The Retrofit call to execute; a Call can be executed only once, so each coroutine instance
    // runs it a single time.
    public final Call $this_executeOrThrow;

    @Override
    public Object k(Object obj, Object obj2) {
        a30 scope = (a30) obj;
        i20 continuation = (i20) obj2;
        // Builds a fresh instance bound to the given continuation and starts it at once with the
        // unit value.
        return new ExecuteUploadCall($this_executeOrThrow, continuation).t(Unit.INSTANCE);
    }

    @Override
    public final Object t(Object obj) {
        try {
            bm1.t(obj);
            Response execute = $this_executeOrThrow.execute();
            // Non-2xx responses are turned into a gh1 exception carrying the response, so callers
            // never see an error body as a result.
            if (!execute.isSuccessful()) {
                throw new gh1(execute);
            }
            Object body = execute.body();
            if (body == null) {
                // An empty body is accepted only for a 204 when the expected type is Object; since
                // xa4 differs from Object, a null xa4 body always throws here.
                if (execute.raw().code() != 204 || !Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(xa4.class), Reflection.getOrCreateKotlinClass(Object.class))) {
                    throw null;
                }
                body = (xa4) new Object();
            }
            return body;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public ExecuteUploadCall(Call call, i20 continuation) {
        super(2, continuation);
        this.$this_executeOrThrow = call;
    }

    @Override
    public final i20<Unit> r(Object obj, i20<?> continuation) {
        return (i20<Unit>) (i20) new ExecuteUploadCall($this_executeOrThrow, continuation);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
