/*
 * Small static view helpers that Java code can call: an animated pager jump, and alpha fades that
 * run a callback when they finish.
 */
package com.instabug.library

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/** View helpers. */
object z7 {
    /** Scrolls the pager to [index]. */
    @JvmStatic
    fun e(pager: ViewPager2, index: Int) {
        pager.setCurrentItem(index, true)
    }

    /** Fades [view] out over [duration] ms, then runs [endAction]. */
    @JvmStatic
    fun d(view: View, duration: Long, endAction: () -> Unit) {
        // withEndAction runs only if the animation ends normally, so a cancelled fade skips
        // endAction.
        view.animate().alpha(0f).setDuration(duration).withEndAction { endAction() }
    }

    /** Fades [view] in over [duration] ms, then runs [endAction]. */
    @JvmStatic
    fun c(view: View, duration: Long, endAction: Function0<*>) {
        view.animate().alpha(1f).setDuration(duration).withEndAction { endAction.invoke() }
    }
}
