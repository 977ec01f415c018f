/*
 * Collects an inner flow into the channel, always releasing its permit afterwards.
 */
package com.instabug.library

suspend inline fun <T> collectChild(
    source: Flow<T>,
    channel: ChannelCollector<T>,
    semaphore: Semaphore
) {
    try {
        source.collect(channel)
    } finally {
        semaphore.release()
    }
}
