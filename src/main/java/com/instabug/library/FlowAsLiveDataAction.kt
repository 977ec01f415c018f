/*
 * Collects the flow, re-emitting every value into the given LiveData scope.
 */
package com.instabug.library

import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.flow.Flow

private suspend fun <T> Flow<T>.flowAsLiveDataAction(
    scope: LiveDataScope<T>,
) {
    collect { scope.emit(it) }
}
