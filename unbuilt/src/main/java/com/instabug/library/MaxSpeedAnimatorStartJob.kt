/*
 * Ramps currentSpeed toward targetSpeed frame by frame in a coroutine launched in the given scope,
 * after cancelling that scope's other children. Each frame's step is the elapsed seconds times
 * maxStep, scaled through scaleAndOffset once the gap drops below slowdownThreshold. The step is
 * clamped to the remaining gap. The loop stops, cancelling stopper and calling finish, when the
 * coroutine is inactive or the speeds match.
 */
package com.instabug.library

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.min

private suspend fun MaxSpeedItemAnimator.startAnimation(scope: CoroutineScope) {
    // Cancels earlier animations in the scope so only one loop changes currentSpeed.
    scope.coroutineContext.cancelChildren()
    awaitAll<Unit>()

    currentSpeed = currentSpeed
    var previousTime = System.nanoTime()

    scope.launch {
        when {
            !isActive -> {
                stopper.cancel()
                finish {}
                return@launch
            }
            targetSpeed == currentSpeed -> {
                stopper.cancel()
                finish {}
                return@launch
            }
        }

        var previousNanos = previousTime

        while (true) {
            val nanos = awaitFrameNanos()
            previousTime = nanos

            // Frame times are in nanoseconds and 1e-9f turns them into seconds. For example, a 16
            // ms frame with maxStep 100 moves the speed by 1.6.
            val deltaTime = nanos - previousNanos
            val remaining = abs(targetSpeed - currentSpeed)

            val step = (deltaTime * 1e-9f * if (remaining >= slowdownThreshold) {
                maxStep
            } else {
                scaleAndOffset(maxStep, slowdownThreshold, remaining / slowdownThreshold, slowdownThreshold)
            }).let { min(remaining, it) }

            // The sign of the step follows which side of the target the speed is on.
            if (currentSpeed > targetSpeed) {
                currentSpeed -= step
            } else {
                currentSpeed += step
            }

            when {
                !isActive -> {
                    stopper.cancel()
                    finish {}
                    return@launch
                }
                targetSpeed == currentSpeed -> {
                    stopper.cancel()
                    finish {}
                    return@launch
                }
            }

            previousNanos = previousTime
        }
    }
}
