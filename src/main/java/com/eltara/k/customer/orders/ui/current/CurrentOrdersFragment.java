/*
 * Current version of the orders list, given the order_list layout and the orders menu title by its
 * annotations, and also implementing lq3. It supplies the injected presenter to OrdersFragment and
 * an intent leading to ArchiveOrdersActivity, mirroring the archive fragment's link back here.
 * Views found by id are cached until the view is destroyed.
 */
package com.eltara.k.customer.orders.ui.current;

import android.content.Intent;
import android.view.View;

import com.instabug.library.ar1;
import com.instabug.library.cq2;
import kotlin.jvm.internal.Intrinsics;
import com.instabug.library.i34;
import com.instabug.library.lq3;
import com.eltara.k.customer.orders.ui.OrdersFragment;
import com.eltara.k.customer.orders.ui.archive.ArchiveOrdersActivity;

import java.util.LinkedHashMap;
import java.util.Map;

@ar1(com.eltara.k.customer.standalone.R.layout.order_list)
@i34(com.eltara.k.customer.standalone.R.string.kMCapp_menu_orders)
public final class CurrentOrdersFragment extends OrdersFragment implements lq3 {
    public cq2 presenter;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public Intent getLaunchIntent() {
        // Single-top flag as named in the message: an ArchiveOrdersActivity already at the top is
        // reused rather than stacked again.
        Intent intent = new Intent(getActivity(), ArchiveOrdersActivity.class).addFlags(536870912);
        Intrinsics.checkNotNullExpressionValue(intent, "Intent(activity, Archive\u2026FLAG_ACTIVITY_SINGLE_TOP)");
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
        // Clears views of the destroyed hierarchy so a recreated view is searched afresh.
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
            // Before the view exists, or once it is gone, this returns null and caches nothing.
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
