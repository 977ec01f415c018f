package com.instabug.library

import com.instabug.library.DataResource

internal class ResponseSuccessCheck {

    /**
     * A null response is not a LoadingResult and so counts as success.
     */
    operator fun invoke(response: DataResource<*>?): Boolean {
        return response !is LoadingResult
    }
}
