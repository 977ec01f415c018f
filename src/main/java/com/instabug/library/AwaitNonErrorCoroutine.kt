package com.instabug.library

suspend fun awaitNonErrorCoroutine(result: DataResource<*>): Boolean {
    if (result is LoadingResult<*>) {
        result.data
        result.error
    }
    // True for every result except a LoadingResult.
    return result !is LoadingResult<*>
}
