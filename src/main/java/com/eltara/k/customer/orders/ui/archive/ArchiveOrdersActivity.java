/*
 * Hosts the archive orders screen: m2 shows a new ArchiveOrdersFragment, and a finished date
 * selection passes the analytics service and an event name to ha0.c, then goes back. Views looked
 * up by id are kept in a map for reuse.
 */
package com.eltara.k.customer.orders.ui.archive;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.instabug.library.ha0;
import com.instabug.library.zp2;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ArchiveOrdersActivity extends zp2 {
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public void onSelectionFinished() {
        ha0.c(getCustomerAnalyticsService(), "archive_calendar_date_selected", null, null, null, null, 30);
        onBackPressed();
    }

    @Override
    public void m2() {
        showFragment(new ArchiveOrdersFragment());
    }

    @Override
    public ConstraintLayout getRootLayout() {
        return null;
    }

    @Override
    public View findCachedViewById(int id) {
        Map<Integer, View> viewCache = this.viewCache;
        // A hit returns the cached view. On a miss only a found view is stored, so an absent id is
        // searched again on every call.
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view == null) {
                view = null;
            } else {
                viewCache.put(id, view);
            }
        }
        return view;
    }
}
