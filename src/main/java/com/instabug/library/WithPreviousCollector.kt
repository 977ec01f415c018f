package com.instabug.library

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

internal class WithPreviousCollector<T>(
    private val initialValue: T,
    private val source: Flow<T>,
) {
    // Emits each value of the source paired with the value before it.
    suspend operator fun invoke(
        collector: FlowCollector<CellPair<T, T>>,
    ) {
        // The first emitted pair holds initialValue as its previous value, so an empty source
        // emits nothing.
        var previous = initialValue
        source.collect { current ->
            collector.emit(CellPair(previous, current))
            // Updated only after emit returns, so each pair holds two adjacent source values.
            previous = current
        }
    }
}
