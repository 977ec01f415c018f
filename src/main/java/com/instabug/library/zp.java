/*
 * Forwards every vertical scroll position of the detail container to the tickets presenter's g;
 * horizontal and previous offsets are ignored.
 */
package com.instabug.library;

import androidx.core.widget.NestedScrollView;

import com.eltara.k.common.payload.ticket.TicketsFragment;

/** Tells the tickets screen's presenter how far the detail scroll container is scrolled. */
public final class zp implements NestedScrollView.OnScrollChangeListener {
    private final TicketsFragment fragment;

    public zp(TicketsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        fragment.getPresenter().g(scrollY);
    }
}
