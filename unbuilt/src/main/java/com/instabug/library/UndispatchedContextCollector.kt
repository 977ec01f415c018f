/*
 * Forwards each value to the wrapped collector through withContextUndispatched using emitContext,
 * reusing a thread-element count and an emit lambda built once at construction.
 */
package com.instabug.library

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext

@PublishedApi
internal class UndispatchedContextCollector<T>(
  collector: FlowCollector<T>,
  private val emitContext: CoroutineContext
) : FlowCollector<T> {
  private val countOrElement: Any = countThreadElements(emitContext)

  private val emitRef: suspend (T) -> Unit = { collector.emit(it) }

  override suspend fun emit(value: T) {
    withContextUndispatched(emitContext, value, countOrElement, emitRef)
  }
}
