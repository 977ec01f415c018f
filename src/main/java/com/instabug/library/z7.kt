package com.instabug.library

import androidx.viewpager2.widget.ViewPager2

/** View helpers. */
object z7 {
    /** Scrolls the pager to [index]. */
    @JvmStatic
    fun e(pager: ViewPager2, index: Int) {
        pager.setCurrentItem(index, true)
    }
}
