package com.instabug.library

import android.view.animation.Interpolator

/** Slides the offline text out and back: 0 at both ends, 1 in the middle. */
object OfflineTextInterpolator : Interpolator {
    /**
     * Progress 0.25 gives 0.5, 0.75 gives 0.5, and exactly 0.5 gives 1.
     */
    override fun getInterpolation(input: Float): Float = if (input < 0.5f) input * 2f else (1f - input) * 2f
}
