/*
 * Runnable that moves the owner's survey view pager forward one step, passing true to
 * scrollForward, and does nothing if the pager field is null when it runs.
 */
package com.instabug.library;

import com.instabug.library.ui.custom.InstabugViewPager;
import com.instabug.survey.SurveyPagerHost;

public class ViewPagerScrollRunnable implements Runnable {
    public final SurveyPagerHost owner;

    public ViewPagerScrollRunnable(SurveyPagerHost owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        InstabugViewPager instabugViewPager = this.owner.viewPager;
        if (instabugViewPager != null) {
            instabugViewPager.scrollForward(true);
        }
    }
}
