/*
 * Debounces a flow. A produced channel carries upstream values, and a loop selects between the
 * next value and a timeout computed for the pending one. Each new value replaces the pending
 * value, which is emitted only if nothing newer arrives in time. Nulls are boxed as NULL_VALUE,
 * and DONE_VALUE ends the loop.
 */
package com.instabug.library

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.channels.onSuccess
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.selects.onTimeout
import kotlinx.coroutines.selects.select

internal suspend fun CoroutineScope.debounceInternal(
    timeoutMillis: (Any?) -> Long,
    upstream: Flow<Any?>,
    collector: FlowCollector<Any?>
) {
    // Nulls travel through the channel boxed as NULL_VALUE.
    val values: ReceiveChannel<Any> = produce {
        upstream.collect { value ->
            send(value ?: NULL_VALUE)
        }
    }

    // Null means nothing is pending, NULL_VALUE means a pending null, and DONE_VALUE means the
    // channel has closed.
    var lastValue: Any? = null
    while (lastValue !== DONE_VALUE) {
        var timeout = 0L
        if (lastValue != null) {
            timeout = timeoutMillis(if (lastValue === NULL_VALUE) null else lastValue)
            require(timeout >= 0L) { "Debounce timeout should not be negative" }
            // A zero timeout emits at once, so that value is never delayed and the select waits
            // only for the next value.
            if (timeout == 0L) {
                collector.emit(if (lastValue === NULL_VALUE) null else lastValue)
                lastValue = null
            }
        }
        select<Unit> {
            // The timeout clause is registered only while something is pending; otherwise the
            // select waits on the channel alone.
            if (lastValue != null) {
                onTimeout(timeout) {
                    val value = lastValue
                    collector.emit(if (value === NULL_VALUE) null else value)
                    lastValue = null
                }
            }
            values.onReceiveCatching { result ->
                result
                    .onSuccess { lastValue = it }
                    .onFailure { error ->
                        error?.let { throw it }
                        // On a normal close, the pending value is flushed before the loop exits; a
                        // close with an error rethrows it instead.
                        lastValue?.let {
                            collector.emit(if (it === NULL_VALUE) null else it)
                        }
                        lastValue = DONE_VALUE
                    }
            }
        }
    }
}
