package com.instabug.library

/**
 * Returns only once the flow finishes.
 */
internal suspend fun <T> collectWhenStartedLambda(
    flow: Flow2<T>,
    block: suspend (value: T) -> Unit,
) {
    flow.collect(CollectWhenStartedLambdaCollector(block))
}
