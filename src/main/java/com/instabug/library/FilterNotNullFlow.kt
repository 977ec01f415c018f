/*
 * Wraps an upstream flow so that collecting it passes each upstream emission through
 * FilterNotNullCollector, which drops nulls and forwards every other value downstream unchanged.
 */
package com.instabug.library

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow

public class FilterNotNullFlow(
  private val upstream: Flow<Any?>
) : Flow<Any> {
  public override suspend fun collect(collector: FlowCollector<Any>) {
    upstream.collect(FilterNotNullCollector(collector))
  }

  // Passes only non-null values on to the downstream collector.
  public class FilterNotNullCollector(
    public val collector: FlowCollector<Any>
  ) : FlowCollector<Any?> {
    public suspend override fun emit(value: Any?) {
      if (value != null) {
        collector.emit(value)
      }
    }
  }
}
