/*
 * Turns a LiveData into a cold Flow. Each collector registers its own observer on the main thread,
 * and a conflated channel keeps only the newest value. The flow never completes on its own.
 */
package com.instabug.library

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun <T> LiveData<T>.asFlow() = flow {
    val channel = Channel<T>(Channel.CONFLATED)
    val observer = Observer<T> { channel.trySend(it) }
    withContext(Dispatchers.Main.immediate) { observeForever(observer) }
    try {
        for (value in channel) {
            emit(value)
        }
    } finally {
        // The collecting coroutine may already be cancelled here, so removal is launched in a
        // separate scope instead of suspending.
        GlobalScope.launch(Dispatchers.Main.immediate) { removeObserver(observer) }
    }
}
