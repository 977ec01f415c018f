/*
 * Shows a searchable list of additive items and keeps the list's scroll state across list
 * replacements. updateItems builds a new u3 adapter from the items and the presenter. setItems
 * checks whether the first visible row is tagged with the zf3 class name before the list is
 * replaced, and if so schedules nv1 with that row's height once the new list is in place. Views
 * under the root are looked up through an id-keyed cache, which onDestroyView empties.
 */
package com.eltara.k.customer.orders.create.item.additive;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.instabug.library.ar1;
import kotlin.jvm.internal.Intrinsics;
import com.instabug.library.n3;
import com.instabug.library.nv1;
import com.instabug.library.r3;
import com.instabug.library.SimpleListAdapter;
import com.instabug.library.t3;
import com.instabug.library.u3;
import com.instabug.library.wm3;
import com.instabug.library.zf3;
import com.eltara.k.customer.orders.create.api.SearchFragment;
import com.eltara.k.customer.standalone.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@ar1(R.layout.fragment_additive_chooser)
public final class AdditiveChooserFragment extends SearchFragment<t3, wm3<t3>> implements n3 {
    /**
     * Child position read in setItems, which is always the first attached row.
     */
    public static final int DEFAULT_INDEX2 = 0;
    /**
     * Views found by id; emptied in onDestroyView so views from a destroyed hierarchy are never
     * returned.
     */
    public Map<Integer, View> cachedViews2 = new LinkedHashMap<>();
public u3 adapter;

public r3 presenter;

    @Override
    public SimpleListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void updateItems(List<? extends t3> list) {
        // Each update discards the previous adapter; getAdapter returns null until the first call.
        adapter = new u3((List) list, getPresenter());
    }

    @Override
    public r3 getPresenter() {
        // Throws the Kotlin uninitialized-property error until the field is assigned, so any
        // earlier call fails.
        r3 presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        return presenter;
    }

    @Override
    public void setItems(List<? extends t3> items) {
        View viewAt;
        RecyclerView recyclerView = ((RecyclerView) _$_findCachedViewById(R.id.searchList));
        // Stays false when the list is missing or has no children, so nothing is scheduled after
        // an empty or absent list.
        boolean z = false;
        // Check whether the first row is a zf3 item before the list is replaced
        if ((recyclerView == null ? 0 : recyclerView.getChildCount()) > 0) {
            RecyclerView recyclerView2 = ((RecyclerView) _$_findCachedViewById(R.id.searchList));
            Object tag2 = null;
            if (recyclerView2 != null && (viewAt = recyclerView2.getChildAt(DEFAULT_INDEX2)) != null) {
                tag2 = viewAt.getTag();
            }
            int i = zf3.a;
            if (Intrinsics.areEqual(tag2, "com.instabug.library.zf3")) {
                z = true;
            }
        }
        // The row height below is read only after this call, so it measures the first row of the
        // new list.
        super.setItems(items);
        if (z) {
            View viewAt2;
            RecyclerView recyclerView2 = ((RecyclerView) _$_findCachedViewById(R.id.searchList));
            // Falls back to 0 when the list view or its first child is gone.
            int height = (recyclerView2 == null || (viewAt2 = recyclerView2.getChildAt(DEFAULT_INDEX2)) == null) ? 0 : viewAt2.getHeight();

            RecyclerView recyclerView3 = (RecyclerView) _$_findCachedViewById(R.id.searchList);
            if (recyclerView3 == null) {
                // Without the list view there is nothing to post to, so the delayed step is
                // dropped.
                return;
            }
            // Runs nv1 with this fragment and the measured height 300 ms later, on the list's
            // message queue.
            recyclerView3.postDelayed(new nv1(this, height), 300L);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public boolean isToolbarAnimated() {
        return true;
    }

/**
 * Invoked by the generated binding's debounced click listener on the done button; casts the
 * presenter's w field to SearchFragment to refocus the search.
 */
@OnClick
    public final void onDoneClicked() {
        ((SearchFragment) getPresenter().w).focusSearchDelayed();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        cachedViews2.clear();
    }

    @Override
    public View _$_findCachedViewById(int i) {
        Map<Integer, View> map = cachedViews2;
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
