/*
 * Collects the flow with a lambda collector, suspending until the flow completes.
 */
package com.instabug.library

import kotlinx.coroutines.flow.Flow

internal suspend fun <T> collectWhenStartedLambda(
    flow: Flow<T>,
    block: suspend (value: T) -> Unit,
) {
    flow.collect(CollectWhenStartedLambdaCollector(block))
}
