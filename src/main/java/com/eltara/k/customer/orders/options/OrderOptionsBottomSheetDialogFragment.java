/*
 * Shows a bottom sheet with three order options (duplicate, reschedule and cancel) and, once its
 * view exists, attaches a click handler to each option and observes the presenter's details
 * LiveData. The handlers and the observer are built around the fragment stored in the presenter.
 * Views are found through a lazy id-to-view cache. The cache fills from getView() on first lookup
 * and is emptied when the view is destroyed. The presenter must be injected before onViewCreated
 * runs, or getPresenter throws.
 */
package com.eltara.k.customer.orders.options;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.instabug.library.do2;
import com.instabug.library.eo2;
import com.instabug.library.fo2;
import com.instabug.library.fw;
import com.instabug.library.go2;
import com.instabug.library.ho2;
import kotlin.jvm.internal.Intrinsics;
import com.instabug.library.io2;
import androidx.lifecycle.LifecycleOwner;
import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.common.payload.ui.DaggerBottomSheetDialogFragment;
import com.eltara.k.customer.standalone.R;

import java.util.LinkedHashMap;
import java.util.Map;

public final class OrderOptionsBottomSheetDialogFragment extends DaggerBottomSheetDialogFragment implements eo2 {

    /**
     * Holds only lookups that succeeded, so an id that was missing is searched again on the next
     * call. It is cleared in onDestroyView and clearFindViewByIdCache so a recreated view never
     * gets views from the old hierarchy.
     */
    public Map<Integer, View> cachedViews = new LinkedHashMap();

    public do2 presenter;
    
    /**
     * Throws an uninitialized-property exception naming presenter if injection has not set the
     * field, so the throw null line never runs.
     */
    public final do2 getPresenter() {
        do2 orderOptionsPresenter = this.presenter;
        if (orderOptionsPresenter != null) {
            return orderOptionsPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.dialog_fragment_order_options, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cachedViews.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The presenter is cast to io2 to reach its fields, so a presenter of any other type fails
        // here with ClassCastException.
        io2 presenterImpl = (io2) getPresenter();
        // Lookups run on the fragment held by the presenter, not on this; if that fragment has no
        // view, every lookup returns null and no handler is set.
        OrderOptionsBottomSheetDialogFragment fragment = (OrderOptionsBottomSheetDialogFragment) presenterImpl.a;
        TextView duplicateOrder = (TextView) fragment._$_findCachedViewById(R.id.duplicateOrder);
        // A layout without this id just skips the handler instead of failing.
        if (duplicateOrder != null) {
            ExtensionKt.setOnClick(duplicateOrder, new fo2(fragment));
        }
        TextView rescheduleOrder = (TextView) fragment._$_findCachedViewById(R.id.rescheduleOrder);
        if (rescheduleOrder != null) {
            ExtensionKt.setOnClick(rescheduleOrder, new go2(fragment));
        }
        TextView cancelOrder = (TextView) fragment._$_findCachedViewById(R.id.cancelOrder);
        if (cancelOrder != null) {
            ExtensionKt.setOnClick(cancelOrder, new ho2(fragment));
        }
        LiveData liveData = presenterImpl.b.getDetailsLiveData();
        LifecycleOwner viewLifecycleOwner = ((OrderOptionsBottomSheetDialogFragment) presenterImpl.a).getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        // Observing with the view lifecycle owner ends the observation when the view is destroyed,
        // so each new view adds one observer instead of piling them up.
        liveData.observe(viewLifecycleOwner, new fw(presenterImpl));
    }

    @Override
    public void clearFindViewByIdCache() {
        cachedViews.clear();
    }

    /**
     * Tries the cache, then getView().findViewById; returns null without caching when there is no
     * view or no match.
     */
    public View _$_findCachedViewById(int i) {
        Map<Integer, View> map = cachedViews;
        View view = (View)map.get(i);
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                view = null;
            } else {
                View mView = view2.findViewById(i);
                if (mView == null) {
                    return null;
                }
                map.put(i, mView);
                return mView;
            }
        }
        return view;
    }
}
