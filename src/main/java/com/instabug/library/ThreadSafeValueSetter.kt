/*
 * Coroutine body that assigns a fixed value to a MutableLiveData; it must run on the main thread,
 * because LiveData.setValue throws on other threads.
 */
package com.instabug.library

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope

class ThreadSafeValueSetter(
    private val liveData: MutableLiveData<Any?>,
    private val value: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        liveData.value = value
    }
}
