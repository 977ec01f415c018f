package com.instabug.library

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import retrofit2.Call

inline suspend fun Call<SiteApi>.executeForResult(context: CoroutineContext): DataResource<SiteApi> = withContext(context) {
    try {
        execute().run {
            when {
                // A successful response with a body wins. A 204 is accepted without a body only
                // when the type is Any.
                isSuccessful && body() != null -> ResourceSuccess(body()!!)
                isSuccessful && code() == 204 && SiteApi::class == Any::class -> ResourceSuccess(Any() as SiteApi)
                // A success with no body for a non-Any type is reported as a failure, not as a
                // null value.
                isSuccessful -> NetworkFailureResult(NullPointerException(), null)
                else -> NetworkFailureResult(HttpError(this), null)
            }
        }
    } catch (error: Exception) {
        logError("BUSINESS", error)
        NetworkFailureResult(error, null)
    }
}
