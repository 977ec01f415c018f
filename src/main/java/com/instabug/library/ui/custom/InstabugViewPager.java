/*
 * ViewPager with both standard constructors, plus moves of one page that set the current item to
 * the next or previous index.
 */
package com.instabug.library.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/** The SDK's pager (survey questions), moved a page at a time. */
public class InstabugViewPager extends ViewPager {
    public InstabugViewPager(Context context) {
        super(context);
    }

    public InstabugViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void scrollForward(boolean smoothScroll) {
        setCurrentItem(getCurrentItem() + 1, smoothScroll);
    }

    public void scrollBackward(boolean smoothScroll) {
        // On the first page the index becomes -1, which ViewPager clamps to 0, so the page stays
        // put.
        setCurrentItem(getCurrentItem() - 1, smoothScroll);
    }
}
