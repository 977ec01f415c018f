/*
 * Three public final values fixed at construction (the configuration, the current state and the
 * flag), read directly by subclasses and callers.
 */
package com.instabug.library;

/** A pager adapter over a configuration and a current state, with a flag that {@link ScrollingPagerAdapter} passes false. */
public class BasePagerAdapter {
    public final PagerConfig config;
    public final PagerState current;
    public final boolean flag;

    public BasePagerAdapter(PagerConfig config, PagerState current, boolean flag) {
        this.config = config;
        this.current = current;
        this.flag = flag;
    }
}
