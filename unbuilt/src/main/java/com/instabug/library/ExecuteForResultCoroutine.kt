package com.instabug.library

import retrofit2.Call

/**
 * Never throws: exceptions from execute or the body are logged and returned as ApiFailure.
 */
internal fun Call<CustomerInvitesResponse>.executeForResult(): ApiResult<CustomerInvitesResponse> {
    return try {
        val response = execute()

        val body = response.body()

        // A successful response with a null body falls through to the 204 check, then to
        // ApiFailure.
        if (response.isSuccessful && body != null) {
            ApiSuccess(body)
        } else if (
            response.isSuccessful &&
            response.code() == 204 &&
            CustomerInvitesResponse::class == Any::class
        ) {
            @Suppress("UNCHECKED_CAST")
            ApiSuccess(Any() as CustomerInvitesResponse)
        } else if (response.isSuccessful) {
            // successful but response body is null...
            ApiFailure(NullPointerException(), null)
        } else {
            // Non-2xx codes carry the raw response inside HttpError.
            ApiFailure(HttpError(response), null)
        }
    } catch (e: Exception) {
        Logger.error("BUSINESS", e)
        ApiFailure(e, null)
    }
}
