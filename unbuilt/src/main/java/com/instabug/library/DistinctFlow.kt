/*
 * Re-emits upstream values but skips any value whose key the comparator judges equal to the key of
 * the last forwarded value. The first value always passes.
 */
package com.instabug.library

import kotlinx.coroutines.flow.FlowCollector

class DistinctFlow<T : Any> constructor(
	private val upstream: Flow<T>,
	private val keySelector: (T) -> Any,
	private val comparator: (a: Any,b : Any) -> Boolean,
) : Flow<T> {
	
	override suspend fun collect(collector: FlowCollector<T>) {
		// NULL marks that no key has been seen yet
		var LastKey: Any = NULL
		val incomingCollector = object : FlowCollector<T> {
			override suspend fun emit(value: T) {
				val key = keySelector(value)
				// For example, keys 1, 1, 2 with plain equality forward the first 1 and the 2.
				if (LastKey === NULL || !comparator(LastKey, key)) {
					LastKey = key
					collector.emit(value)
				}
			}
		}
		upstream.collect(incomingCollector)
		
	}
}
