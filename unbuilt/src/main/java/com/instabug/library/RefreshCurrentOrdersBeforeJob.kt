/*
 * Invokes the holder's data source pending load-after callback when both exist; otherwise does
 * nothing.
 */
package com.instabug.library

import kotlinx.coroutines.CoroutineScope

class RefreshCurrentOrdersBeforeJob(
    private val helper: OrderCollectionHelper
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        helper.holder.dataSource?.pendingLoadAfter?.invoke()
    }
}
