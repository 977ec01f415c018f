package com.instabug.library

import com.instabug.library.DataResource

internal class ResponseSuccessCheck {

    /**
     * A null response is not an ErrorResult and so counts as success.
     */
    operator fun invoke(response: DataResource<*>?): Boolean {
        val isError = response is ErrorResult
        if (response is ErrorResult) {
            response.data
            response.error
        }
        return !isError
    }
}
