/*
 * Copies upstream into sharedFlow under the given SharingStarted policy. Eagerly collects at once,
 * Lazily waits for a first subscriber, and any other policy turns subscriber counts into distinct
 * START/STOP commands.
 */
package com.instabug.library

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

@OptIn(ExperimentalCoroutinesApi::class)
internal suspend fun <T> SharingStartCoroutine(
    sharingStarted: SharingStarted,
    upstream: Flow<T>,
    sharedFlow: MutableSharedFlow<T>,
    initialValue: Any?
) {
    when (sharingStarted) {
        SharingStarted.Eagerly -> upstream.collect(sharedFlow)
        SharingStarted.Lazily -> {
            // Suspends until subscriptionCount exceeds zero; after that, collection never stops.
            sharedFlow.subscriptionCount.first { count -> count > 0 }
            upstream.collect(sharedFlow)
        }
        else -> sharingStarted.command(sharedFlow.subscriptionCount).distinctUntilChanged().collectLatest { command ->
            when (command) {
                // collectLatest cancels this collection when a different command arrives, which is
                // how STOP halts upstream.
                SharingCommand.START -> upstream.collect(sharedFlow)
                SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
                    // The replay cache is cleared when initialValue is identical to NO_VALUE;
                    // otherwise initialValue is re-emitted.
                    if (initialValue === NO_VALUE)
                        sharedFlow.resetReplayCache()
                    else
                        @Suppress("UNCHECKED_CAST")
                        sharedFlow.tryEmit(initialValue as T)
                }

                else -> Unit
            }
        }
    }
}
