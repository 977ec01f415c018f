/*
 * Runnable that, when run, passes the stored pager and position to z7.e, but only if the fragment
 * is still added, so a call posted earlier is skipped once the fragment has been removed.
 */
package com.eltara.k.common.payload.ticket;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.instabug.library.z7;

public final class PagerScrollTask implements Runnable {
    public final Fragment fragment;
    public final ViewPager2 pager;
    public final int position;

    public PagerScrollTask(Fragment fragment, ViewPager2 viewPager2, int i) {
        this.fragment = fragment;
        this.pager = viewPager2;
        this.position = i;
    }

    @Override
    public final void run() {
        if (this.fragment.isAdded()) {
            z7.e(this.pager, this.position);
        }
    }
}
