package com.instabug.library

import retrofit2.Call
import com.instabug.library.DataResource
import com.instabug.library.NetworkFailureResult
import com.instabug.library.ResourceSuccess

/**
 * Never throws: exceptions from execute or the body are logged and returned as NetworkFailureResult.
 */
internal fun Call<CustomerInvitesResponse>.executeForResult(): DataResource<CustomerInvitesResponse> {
    return try {
        val response = execute()

        val body = response.body()

        // A successful response with a null body falls through to the 204 check, then to
        // NetworkFailureResult.
        if (response.isSuccessful && body != null) {
            ResourceSuccess(body)
        } else if (
            response.isSuccessful &&
            response.code() == 204 &&
            CustomerInvitesResponse::class == Any::class
        ) {
            @Suppress("UNCHECKED_CAST")
            ResourceSuccess(Any() as CustomerInvitesResponse)
        } else if (response.isSuccessful) {
            // successful but response body is null...
            NetworkFailureResult(NullPointerException(), null)
        } else {
            // Non-2xx codes carry the raw response inside HttpError.
            NetworkFailureResult(HttpError(response), null)
        }
    } catch (e: Exception) {
        Logger.error("BUSINESS", e)
        NetworkFailureResult(e, null)
    }
}
