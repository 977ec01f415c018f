/*
 * Wraps Retrofit's asynchronous enqueue so a Kotlin function can receive the response without
 * writing a Callback.
 */
package com.instabug.library;

import kotlin.jvm.functions.Function1;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Runs a call in the background and hands its response to the given handler. */
public final class RequestRunner {
    private RequestRunner() {
    }

    public static <T> void enqueue(Call<T> call, Function1<? super Response<T>, ?> onResponse) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // Runs for every HTTP response, including error status codes; the handler's return
                // value is ignored.
                onResponse.invoke(response);
            }

            @Override
            public void onFailure(Call<T> call, Throwable error) {
                // Network and conversion failures are only logged under BUSINESS. The handler is
                // not called for them.
                Logger.errorWithThrowable("BUSINESS", error);
            }
        });
    }
}
