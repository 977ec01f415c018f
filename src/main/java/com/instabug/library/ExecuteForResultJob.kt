/*
 * Runs a Retrofit call synchronously and wraps the outcome in a DataResource. A successful
 * response with a non-null body becomes a success. An HTTP error status, a successful response
 * without a body, or any thrown exception becomes a failure.
 */
package com.instabug.library

import retrofit2.Call
import com.instabug.library.DataResource
import com.instabug.library.NetworkFailureResult
import com.instabug.library.ResourceSuccess

class ExecuteForResultJob<T>(
    private val call: Call<T>
) {
    suspend operator fun invoke(): DataResource<T> = try {
        val response = call.execute()
        val body = response.body()

        when {
            response.isSuccessful && body != null ->
                ResourceSuccess(body)

            response.isSuccessful && response.code() == 204 && Unit::class == Any::class ->
                @Suppress("UNCHECKED_CAST")
                ResourceSuccess(Unit as T)

            // A successful response that carries no body is reported as a failure.
            response.isSuccessful ->
                NetworkFailureResult(NullPointerException(), null)

            else ->
                NetworkFailureResult(HttpError(response), null)
        }
    } catch (e: Exception) {
        // The exception is logged and returned as a failure, so it never propagates to the caller.
        Logger.error("BUSINESS", e)

        NetworkFailureResult(e, null)
    }
}
