/*
 * Binds a suspending block to a fixed collector, so invoking it with a scope runs the block with
 * that scope and collector.
 */
package com.instabug.library

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

public class ScopedFlowContinuation(
  public val block: suspend (CoroutineScope, FlowCollector<Any>) -> Unit,
  public val collector: FlowCollector<Any>
) {
  public suspend operator fun invoke(coroutineScope: CoroutineScope) {
    block(coroutineScope, collector)
  }
}
