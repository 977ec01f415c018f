/*
 * Feeds a ViewPager2 from a fixed list of page descriptors. The page count is the list's size, and
 * each position's fragment comes from that page's factory b, so pages appear in list order.
 */
package com.instabug.library;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The pager adapter of a tabbed screen: one fragment per page (g81), built by the page's factory. A page
 * change asked for while [n] (busy) is set is kept in [m] and run by whoever clears it.
 */
public final class mm3<K> extends FragmentStateAdapter {
    public final List<g81<K>> pages;
    public boolean n;
    public Function0<Unit> m;

    public mm3(List<g81<K>> pages, FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        this.pages = pages;
    }

    @Override
    public Fragment createFragment(int position) {
        // FragmentStateAdapter calls this only for a position that has no live or restored
        // fragment, so b runs once each time a page's fragment is created; a position outside the
        // list throws from List.get.
        return pages.get(position).b.invoke();
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }
}
