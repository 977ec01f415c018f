/*
 * Suspends while forwarding every value of the flow to action.
 */
package com.instabug.library

import kotlinx.coroutines.flow.Flow

private suspend fun <T> Flow<T>.collectWhenStartedAction(action: suspend (T) -> Unit) = collect { action(it) }
