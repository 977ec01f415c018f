/*
 * Archive version of the orders list, given the order_list layout and the archive menu title
 * through its annotations. It supplies the injected presenter to OrdersFragment and an intent that
 * leads to CurrentOrdersActivity. Views found by id are cached until the view is destroyed.
 */
package com.eltara.k.customer.orders.ui.archive;

import android.content.Intent;
import android.view.View;

import com.instabug.library.ar1;
import com.instabug.library.cq2;
import kotlin.jvm.internal.Intrinsics;
import com.instabug.library.i34;
import com.eltara.k.customer.orders.ui.OrdersFragment;
import com.eltara.k.customer.orders.ui.current.CurrentOrdersActivity;

import java.util.LinkedHashMap;
import java.util.Map;

@ar1(com.eltara.k.customer.standalone.R.layout.order_list)
@i34(com.eltara.k.customer.standalone.R.string.kMCapp_menu_archive)
public final class ArchiveOrdersFragment extends OrdersFragment {
    public cq2 presenter;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public Intent getLaunchIntent() {
        // The added flag is the single-top flag named in the message, so an instance already at
        // the top is reused and receives the intent through onNewIntent.
        Intent intent = new Intent(getActivity(), CurrentOrdersActivity.class).addFlags(536870912);
        Intrinsics.checkNotNullExpressionValue(intent, "Intent(activity, Current\u2026FLAG_ACTIVITY_SINGLE_TOP)");
        return intent;
    }

    @Override
    public cq2 getOrdersPresenter() {
        cq2 presenter = this.presenter;
        // presenter must be injected before the first call, or an uninitialized-property exception
        // naming it is thrown.
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        return presenter;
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

    @Override
    public View _$_findCachedViewById(int id) {
        Map<Integer, View> viewCache = this.viewCache;
        View view = viewCache.get(id);
        if (view == null) {
            // With no view yet, or after it is destroyed, getView() is null, so the lookup returns
            // null without caching anything.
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
