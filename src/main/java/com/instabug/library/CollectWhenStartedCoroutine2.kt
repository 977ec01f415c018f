/*
 * Collects a flow, handing each emitted value to a suspending callback.
 */
package com.instabug.library

import kotlinx.coroutines.flow.Flow

suspend fun CollectWhenStartedCoroutine2(
    flow: Flow<*>,
    collector: suspend (Any?) -> Unit

) {
    flow.collect(FlowCollectorAdapter(collector))
}
