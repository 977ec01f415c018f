/*
 * Pager adapter that passes its config and state to BasePagerAdapter, with the third constructor
 * flag fixed to false.
 */
package com.instabug.library;

public class ScrollingPagerAdapter extends BasePagerAdapter {

    public ScrollingPagerAdapter(PagerConfig config, PagerState current) {
        super(config, current, false);
    }
}
