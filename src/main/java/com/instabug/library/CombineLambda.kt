/*
 * Emits one value, made by applying the transform to the first two array entries.
 */
package com.instabug.library

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any?>.combineLambda(results: Array<Any?>, transform: suspend (Any?, Any?) -> Any?) {
    // An array with fewer than two entries throws an index exception, and extra entries are
    // ignored.
    val first = results[0]
    val second = results[1]
    emit(transform(first, second))
}
