package com.instabug.library

suspend fun awaitNonErrorCoroutine(result: DataResource<*>): Boolean {
    if (result is ErrorResult<*>) {
        result.data
        result.error
    }
    // True for every result except an ErrorResult.
    return result !is ErrorResult<*>
}
