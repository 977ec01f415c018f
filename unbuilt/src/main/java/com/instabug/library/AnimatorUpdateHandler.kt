/*
 * Animates one of three targets from a single ValueAnimator listener: a view's alpha, a navigation
 * activity's drawer arrow progress, or a place-order slider.
 */
package com.instabug.library

import android.animation.ValueAnimator
import com.eltara.k.customer.app.navigation.NavigationBaseActivity
import com.eltara.k.customer.orders.create.summary.items.placeOrder.PlaceOrderSlider
import com.eltara.k.customer.standalone.R
import android.view.View
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * Each public constructor fixes the tag that picks the cast in onAnimationUpdate; tags 0 and 1
 * need Float animated values, while the slider needs Int.
 */
class AnimatorUpdateHandler private constructor(
    private val type: Int,
    private val target: Any,
) : ValueAnimator.AnimatorUpdateListener {
    constructor(view: View) : this(0, view)

    constructor(activity: NavigationBaseActivity) : this(1, activity)

    constructor(slider: PlaceOrderSlider) : this(2, slider)

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (type) {
            0 -> (target as View).alpha = animator.animatedValue as Float
            1 ->
                (target as NavigationBaseActivity)
                    .drawerArrowDrawable
                    .setProgress(animator.animatedValue as Float)
            else -> {
                val slider = target as PlaceOrderSlider
                (slider.findCachedViewById(R.id.placeOrder) as AppCompatSeekBar).progress =
                    animator.animatedValue as Int
                // Keeps currentProgress equal to the seekbar's progress.
                slider.currentProgress = animator.animatedValue as Int
            }
        }
    }
}
