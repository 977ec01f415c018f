package com.instabug.library

import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onEach
import com.instabug.library.NetworkFailureResult
import com.instabug.library.ResourceSuccess

/**
 * Leaves an earlier error state untouched. LoadingResult values count as loading, and only the first
 * other result is applied.
 */
internal suspend fun AppStartViewModel.checkDeviceAuthentication() {
    if (state.value is LoadingResult<*>) {
        return
    }

    val result = settings.fetchAll()
        .onEach { value ->
            if (value is LoadingResult<*>) {
                setLoading(state)
            }
        }
        .firstOrNull { value -> value !is LoadingResult }
    if (result != null) {
        when (result) {
            is ResourceSuccess -> setSuccess(state, result.value)
            is NetworkFailureResult -> setFailure(state, result.error)
            else -> Unit
        }
        return
    }

    // If the flow ends with only LoadingResult values, this suspends until cancelled instead of
    // returning.
    awaitCancellation()
}
