/*
 * Shows a searchable list whose adapter, j62, is rebuilt from the items and the h42 presenter on
 * each updateItems. M0 and C0 both show an error with a retry built from the given supplier. They
 * differ in the int passed to RetryCallback (11 or 10) and the flag passed to showError (false or
 * true). Y0 switches the indicator to loading. Views come from an id-keyed cache that
 * onDestroyView empties.
 */
package com.eltara.k.customer.orders.create.item.mix;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.instabug.library.ar1;
import com.instabug.library.h42;
import kotlin.jvm.internal.Intrinsics;
import com.instabug.library.i42;
import com.instabug.library.j62;
import kotlin.jvm.functions.Function0;
import com.instabug.library.RetryCallback;
import com.instabug.library.SearchPresenter;
import com.instabug.library.SimpleListAdapter;
import com.eltara.k.common.app.ui.layouts.BackgroundLoadingIndicator;
import com.eltara.k.customer.orders.create.api.SearchFragment;
import com.eltara.k.customer.standalone.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@ar1(R.layout.fragment_simple_search_with_loading)
public final class MixChooserFragment extends SearchFragment implements i42 {
    /**
     * Unused here; kept alongside the cache field.
     */
    public static final int DEFAULT_INDEX3 = 0;
    /**
     * Id-to-view cache; cleared in onDestroyView so a new view hierarchy is searched afresh.
     */
    public Map<Integer, View> cachedViews3 = new LinkedHashMap<>();
public h42 presenter;

public j62 adapter;

    @Override
    public SimpleListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public SearchPresenter getPresenter() {
        // Throws the Kotlin uninitialized-property error until the field is assigned.
        h42 presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        return presenter;
    }

    @Override
    public void updateItems(List list) {
        // Reads the field directly rather than through getPresenter, with the same throw when it
        // is unset.
        h42 presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        // Replaces the adapter on every update; getAdapter returns null before the first call.
        adapter = new j62(list, presenter);
    }

    @Override
    public void M0(Function0 supplier) {
        // When the view is not created or lacks the indicator, the lookup returns null and the
        // error is silently skipped.
        BackgroundLoadingIndicator backgroundLoadingIndicator = (BackgroundLoadingIndicator) _$_findCachedViewById(R.id.loadingIndicator);
        if (backgroundLoadingIndicator != null) {
            // The supplier is handed to the indicator's retry action.
            RetryCallback retryCallback = new RetryCallback(supplier, 11);
            backgroundLoadingIndicator.showError(retryCallback, false);
        }
    }

    @Override
    public void C0(Function0 supplier) {
        BackgroundLoadingIndicator backgroundLoadingIndicator = (BackgroundLoadingIndicator) _$_findCachedViewById(R.id.loadingIndicator);
        if (backgroundLoadingIndicator != null) {
            RetryCallback retryCallback = new RetryCallback(supplier, 10);
            backgroundLoadingIndicator.showError(retryCallback, true);
        }
    }

    @Override
    public void Y0() {
        // Same null tolerance as M0 and C0: no view, no loading state.
        BackgroundLoadingIndicator backgroundLoadingIndicator = (BackgroundLoadingIndicator) _$_findCachedViewById(R.id.loadingIndicator);
        if (backgroundLoadingIndicator != null) {
            backgroundLoadingIndicator.showLoading();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    public NavController t0() {
        // NavHostFragment.findNavController walks up from this fragment and throws
        // IllegalStateException when no NavHost is above it.
        NavController controller = NavHostFragment.findNavController(this);
        return controller;
    }

    @Override
    public boolean isToolbarAnimated() {
        return true;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        cachedViews3.clear();
    }

    @Override
    public View _$_findCachedViewById(int i) {
        // Only found views are cached; a miss is looked up again on the next call.
        Map<Integer, View> map = cachedViews3;
        View view = map.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                view = null;
            } else {
                view = view2.findViewById(i);
                if (view != null) {
                    map.put(Integer.valueOf(i), view);
                }
            }
        }
        return view;
    }
}
