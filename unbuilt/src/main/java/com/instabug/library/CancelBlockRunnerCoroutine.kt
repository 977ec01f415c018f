/*
 * Cancels and clears a runner's job after its timeout if its LiveData has no active observers.
 */
package com.instabug.library

import kotlinx.coroutines.delay

suspend fun <T> cancelBlockRunner(runner: BlockRunner<T>) {
    delay(runner.timeoutInMs)
    if (!runner.liveData.hasActiveObservers()) {
        runner.runningJob?.cancel()
        runner.runningJob = null
    }
}
