/*
 * Adapts a Retrofit callback to a handler that resumes with the outcome: a response resumes it
 * directly, and a failure resumes it with a failure result that wraps the throwable.
 */
package com.instabug.library;

import kotlin.jvm.internal.Intrinsics;

public final class ResponseCallback implements ResponseListener<Object> {

    public final ResponseHandler delegate;

    public ResponseCallback(ResponseHandler responseHandler) {
        this.delegate = responseHandler;
    }

    @Override
    public void onResponse(retrofit2.Call<Object> call, retrofit2.Response<Object> response) {
        Intrinsics.checkArgumentNotNull(call, "call");
        Intrinsics.checkArgumentNotNull(response, "response");
        delegate.resume(response);
    }

    @Override
    public void onFailure(retrofit2.Call<Object> call, Throwable t) {
        Intrinsics.checkArgumentNotNull(call, "call");
        Intrinsics.checkArgumentNotNull(t, "t");
        delegate.resume(ResultKt.createFailure(t));
    }
}
