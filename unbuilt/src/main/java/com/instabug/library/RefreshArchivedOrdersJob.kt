/*
 * Runs the pending load-after callback; does nothing if the source or callback is null.
 */
package com.instabug.library

suspend fun OrderCollectionHelper.refreshArchivedOrdersAfter() {
    archivedOrdersFactory.dataSource?.pendingLoadAfter?.invoke()
}
