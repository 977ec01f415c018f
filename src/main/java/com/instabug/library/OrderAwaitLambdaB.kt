package com.instabug.library

import com.instabug.library.DataResource

/**
 * Await condition used while the order and its site are being loaded.
 *
 * Runs [onError] whenever an [ErrorResult] arrives.
 *
 * @return true once the result is not an [ErrorResult], false otherwise
 */
internal fun orderLoadedCondition(
    onError: suspend () -> Unit
): suspend (DataResource<*>) -> Boolean = { result ->
    if (result is ErrorResult) {
        result.value
        result.error
        // Runs on every error result, so repeated errors invoke onError repeatedly; returning
        // false keeps waiting.
        onError()
    }
    result !is ErrorResult
}
