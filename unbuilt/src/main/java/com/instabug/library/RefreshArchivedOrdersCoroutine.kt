package com.instabug.library

import kotlinx.coroutines.CoroutineScope

/**
 * Runs the data source's pending load, if there is one.
 */
class RefreshArchivedOrdersCoroutine(
    val helper: OrderCollectionHelper
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Does nothing when there is no data source or no pending load is queued.
        helper.dataSourceHolder.dataSource?.pendingLoadAfter?.invoke()
    }
}
