/*
 * Passes each value the flow emits to a suspending block, in order.
 */
package com.instabug.library

import kotlinx.coroutines.flow.Flow

suspend inline fun <T> Flow<T>.collectBlock(crossinline block: suspend (T) -> Unit) {
    collect { block(it) }
}
