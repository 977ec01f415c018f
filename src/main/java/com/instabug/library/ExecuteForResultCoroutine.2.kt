/*
 * Runs one Retrofit site call and turns its outcome into a DataResource: a success holding the
 * body, or a NetworkFailureResult holding the cause.
 */
package com.instabug.library

import retrofit2.Call
import retrofit2.Response
import com.instabug.library.NetworkFailureResult
import com.instabug.library.ResourceSuccess

class ExecuteForResultCoroutine(
    private val apICall: Call<SiteApiObject>
) {
    suspend fun run(): DataResource<SiteApiObject> {
        return try {
            // execute() blocks the calling thread even though run suspends, so callers wrap it in
            // an IO context, as FetchSiteLaunchCoroutine does.
            val response: Response<SiteApiObject> = apICall.execute()
            val body = response.body()

            if (response.isSuccessful && body != null) {
                ResourceSuccess(body)
            } else if (response.isSuccessful && response.code() == 204 && SiteApiObject::class == Any::class) {
                // An empty 204 body is only accepted when no concrete type is expected
                ResourceSuccess(Any() as SiteApiObject)
            } else if (response.isSuccessful) {
                // A 2xx reply with no body still counts as a failure and is reported as a
                // NullPointerException.
                NetworkFailureResult(NullPointerException(), null)
            } else {
                NetworkFailureResult(HttpError(response), null)
            }
        } catch (e: Exception) {
            // Thrown errors, such as I/O failures from execute(), are logged and returned as
            // failures rather than propagated.
            Logger.errorWithThrowable("BUSINESS", e)
            NetworkFailureResult(e, null)
        }
    }
}
