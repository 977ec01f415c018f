/*
 * Starts sharing when the first subscriber appears and never issues a stop, even after every
 * subscriber leaves.
 */
package com.instabug.library

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

class LazySharingStarted : SharingStarted {
    override fun command(subscriptionCount: StateFlow<Int>): Flow<SharingCommand> = flow {
        // Stops START from being sent again when the count drops to zero and later rises.
        var emitted = false
        subscriptionCount.collect { count ->
            if (count > 0 && !emitted) {
                emitted = true
                emit(SharingCommand.START)
            }
        }
    }

    override fun toString(): String = "SharingStarted.Lazily"
}
