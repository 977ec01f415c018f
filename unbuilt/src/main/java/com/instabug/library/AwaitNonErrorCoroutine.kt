package com.instabug.library

suspend fun awaitNonErrorCoroutine(result: DataResource<*>): Boolean {
    if (result is ErrorResult<*>) {
        result.getCode()
        result.getMsg()
    }
    // True for every result except an ErrorResult.
    return result !is ErrorResult<*>
}
