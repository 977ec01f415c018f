package com.eltara.k.customer.orders.ui.calendar;

import android.view.View;

import com.instabug.library.fo3;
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

    /**
     * Shows the text in a snackbar for 5000 ms; snackbarUtils must be injected first or an error
     * names it.
     */
    public void I1(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        Lazy<fo3> snackbarUtils = this.snackbarUtils;
        if (snackbarUtils == null) {
            Intrinsics.throwUninitializedPropertyAccessException("snackbarUtils");
            throw null;
        }
        Object utils = snackbarUtils.get();
        Intrinsics.checkNotNullExpressionValue(utils, "snackbarUtils.get()");
        fo3.b((fo3) utils, getView(), text, null, false, 5000, null, 44);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        viewCache.clear();
    }

    /**
     * Views are looked up under getView(), so nothing is found before the view exists or after it
     * is destroyed.
     */
    @Override
    public View _$_findCachedViewById(int id) {
        Map<Integer, View> viewCache = this.viewCache;
        View view = viewCache.get(id);
        if (view == null) {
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
