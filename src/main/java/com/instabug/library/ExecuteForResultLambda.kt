/*
 * Runs a Retrofit call blocking on the given context and turns the response, or any thrown
 * exception, into ResourceSuccess or NetworkFailureResult.
 */
package com.instabug.library

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import retrofit2.Call

suspend inline fun <reified T> Call<T>.executeForResult(context: CoroutineContext): DataResource<T> = withContext(context) {
    try {
        execute().run {
            when {
                isSuccessful && body() != null -> ResourceSuccess(body()!!)
                // An empty 204 succeeds only when T is Any; any other T falls through to the
                // null-body failure below.
                isSuccessful && code() == 204 && T::class == Any::class -> ResourceSuccess(Any() as T)
                isSuccessful -> NetworkFailureResult(NullPointerException(), null)
                else -> NetworkFailureResult(HttpError(this), null)
            }
        }
    } catch (error: Exception) {
        Logger.errorWithThrowable("BUSINESS", error)
        NetworkFailureResult(error, null)
    }
}
