package com.instabug.library

import com.instabug.library.DataResource

/**
 * Await condition used while the order and its site are being loaded.
 *
 * Runs [onError] whenever an [LoadingResult] arrives.
 *
 * @return true once the result is not an [LoadingResult], false otherwise
 */
internal fun orderLoadedCondition(
    onError: suspend () -> Unit
): suspend (DataResource<*>) -> Boolean = { result ->
    if (result is LoadingResult) {
        result.value
        result.error
        // Runs on every error result, so repeated errors invoke onError repeatedly; returning
        // false keeps waiting.
        onError()
    }
    result !is LoadingResult
}
