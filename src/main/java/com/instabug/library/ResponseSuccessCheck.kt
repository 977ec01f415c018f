package com.instabug.library

import com.instabug.library.DataResource

internal class ResponseSuccessCheck {

    /**
     * A null response is not a LoadingResult and so counts as success.
     */
    operator fun invoke(response: DataResource<*>?): Boolean {
        val isLoading = response is LoadingResult
        if (response is LoadingResult) {
            response.data
            response.error
        }
        return !isLoading
    }
}
