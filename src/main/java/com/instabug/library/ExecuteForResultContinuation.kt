/*
 * Runs a Retrofit call on the calling thread and maps the outcome to a DataResource. A non-null
 * body gives success, an HTTP error gives an HttpError failure, and a thrown exception is logged
 * and wrapped.
 */
package com.instabug.library

import retrofit2.Call

internal suspend inline fun <reified T> Call<T>.executeForResult(): DataResource<T> = try {
    val response = execute()
    when {
        response.isSuccessful && response.body() != null ->
            ResourceSuccess(response.body()!!)
        // An empty 204 body only counts as success when the caller expects no particular type.
        response.isSuccessful && response.code() == 204 &&
                T::class == Any::class ->
            ResourceSuccess(Any() as T)
        // Reached on a 2xx response with no body, for example a 204 where T is not Any.
        response.isSuccessful ->
            NetworkFailureResult(NullPointerException(), null)
        else ->
            NetworkFailureResult(HttpError(response), null)
    }
} catch (ex: Exception) {
    Logger.errorWithThrowable("BUSINESS", ex)
    NetworkFailureResult(ex, null)
}
