/*
 * Slides a footer out of sight while content scrolls toward its end, and back in when it scrolls
 * back. The enclosing CoordinatorLayout's nested scroll callbacks drive it, and only vertical
 * scrolls are accepted. Pre-scroll and post-scroll deltas both feed slideFooter, which sums
 * distance in one direction and animates once the sum passes a fifth of the footer's height. The
 * shown flag stops each further event from restarting the same animation.
 */
package com.eltara.k.common.app.ui.layouts

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat

import androidx.interpolator.view.animation.FastOutSlowInInterpolator

/**
 * All the logic for implementing a QuickReturn style for the footer
 */
class QuickReturnFooterBehavior(context: Context, attrs: AttributeSet)
    : CoordinatorLayout.Behavior<View>(context, attrs) {

    /**
     * Sum of dy since the last change of direction; positive while scrolling toward the end of the
     * content.
     */
    private var accumulatedScroll = 0
    private var shown: Boolean? = true

    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: View,
                   directTargetChild: View, target: View, axes: Int, type: Int): Boolean {
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL
    }

    override fun onNestedPreScroll(coordinatorLayout: CoordinatorLayout, child: View,
                   target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        slideFooter(dy, child)
    }

    override fun onNestedScroll(coordinatorLayout: CoordinatorLayout, child: View, target: View,
                    dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int,
                    type: Int) {
        // Consumed and unconsumed distance are added, so scrolling past the end of the content
        // still moves the footer.
        slideFooter(dyConsumed + dyUnconsumed, child)
    }

    private fun slideFooter(scrollDistance: Int, child: View) {
        if (scrollDistance > 0 && accumulatedScroll < 0 ||
                scrollDistance < 0 && accumulatedScroll > 0) {
            accumulatedScroll = 0 // accumulating only in same direction scroll
        }
        accumulatedScroll += scrollDistance
        // Example: a 50 px footer hides once the sum exceeds 10 px. It slides down by its height
        // plus its bottom margin and then becomes GONE.
        if (accumulatedScroll > child.height * 0.2f && shown != false) {
            shown = false
            child.animate().cancel()
            child.setTranslationY(0f)
            child.animate()
                    .translationY(child.height.toFloat() + (child.getLayoutParams() as ViewGroup.MarginLayoutParams).bottomMargin)
                    .setInterpolator(interpolator).setDuration(200)
                    .withEndAction { child.visibility = View.GONE }
        } else if (accumulatedScroll < -child.height * 0.2f && shown != true) {
            shown = true
            child.animate().cancel()
            // Starts from the hidden offset, so the footer, which was GONE, slides in from below
            // instead of appearing in place.
            child.setTranslationY(child.height.toFloat() + (child.getLayoutParams() as ViewGroup.MarginLayoutParams).bottomMargin)
            child.setVisibility(View.VISIBLE)
            child.animate().translationY(0f).setInterpolator(interpolator).setDuration(200)
        }
    }

    companion object {
        private val interpolator = FastOutSlowInInterpolator()
    }
}
