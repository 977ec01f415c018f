/*
 * Calendar fragment for orders that shows a message as a snackbar over its own view, fetching
 * SnackbarUtils from a lazy provider each time I1 is called. Views found by id are cached, and the
 * cache is cleared when the view is destroyed.
 */
package com.eltara.k.customer.orders.ui.calendar;

import android.view.View;

import com.instabug.library.SnackbarUtils;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.instabug.library.pi2;
import com.instabug.library.si2;
import dagger.Lazy;
import com.eltara.k.customer.calendar.CalendarFragment;

import java.util.LinkedHashMap;
import java.util.Map;

public final class OrderCalendarFragment extends CalendarFragment implements pi2 {
    public static final int STABILITY;
    public si2 presenter;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    static {
        STABILITY = 0;
    }

    public void I1(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        Lazy<SnackbarUtils> snackbarUtils = this.snackbarUtils;
        // snackbarUtils must be injected before I1 runs, or an uninitialized-property exception
        // naming it is thrown. A null text is rejected by the check above.
        if (snackbarUtils == null) {
            Intrinsics.throwUninitializedPropertyAccessException("snackbarUtils");
            throw null;
        }
        Object utils = snackbarUtils.get();
        Intrinsics.checkNotNullExpressionValue(utils, "snackbarUtils.get()");
        ((SnackbarUtils) utils).show(getView(), text, null, false, 5000, () -> Unit.INSTANCE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy, and clearing them stops later lookups
        // from returning views of the old layout.
        viewCache.clear();
    }

    public void _$_clearFindViewByIdCache() {
        viewCache.clear();
    }

    public View _$_findCachedViewById(int id) {
        Map<Integer, View> viewCache = this.viewCache;
        View view = viewCache.get(id);
        if (view == null) {
            // Lookup goes through the fragment's root view, so before the view exists it returns
            // null and stores nothing.
            View root = getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    viewCache.put(id, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }
}
