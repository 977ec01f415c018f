/*
 * Shows the poured volume screen and, once the view exists, calls d() on an injected sx2
 * presenter, which must be set before then. hideVolumeList hides the volumes list when it is
 * present. Destroying the view empties the view cache so that later lookups search the new view.
 */
package com.eltara.k.customer.report.volume;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.instabug.library.ar1;
import kotlin.jvm.internal.Intrinsics;
import com.instabug.library.sx2;
import com.instabug.library.tx2;
import com.eltara.k.common.app.ui.BaseFragment;
import com.eltara.k.customer.standalone.R;

import java.util.LinkedHashMap;
import java.util.Map;

@ar1(R.layout.fragment_poured_volume)
public final class PouredVolumeFragment extends BaseFragment implements tx2
{
    public static final int DEFAULT_FLAGS;
    /**
     * Must be injected before onViewCreated, which reads it through requirePresenter.
     */
    public sx2 presenter;
    public Map<java.lang.Integer, android.view.View> viewCache12 = new LinkedHashMap<>();

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * Throws UninitializedPropertyAccessException naming presenter when the field is null.
     */
    public final sx2 requirePresenter() {
        final sx2 presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        return presenter;
    }
    
    public void _$_clearFindViewByIdCache() {
        this.viewCache12.clear();
    }
    
    /**
     * Returns cached views by id; on a miss it searches the current view and caches only non-null
     * results, so an absent id is looked up again next time.
     */
    public View _$_findCachedViewById(final int n) {
        final Map<Integer, View> viewCache12 = this.viewCache12;
        View viewById;
        if ((viewById = viewCache12.get(n)) == null) {
            final android.view.View view = this.getView();
            if (view == null) {
                viewById = null;
            }
            else if ((viewById = view.findViewById(n)) == null) {
                viewById = null;
            }
            else {
                viewCache12.put(n, viewById);
            }
        }
        return viewById;
    }
    
    public void hideVolumeList() {
        // View.GONE removes the list from layout entirely, and the call does nothing when volumes
        // is not in the view.
        final RecyclerView recyclerView = (RecyclerView)this._$_findCachedViewById(R.id.volumes);
        if (recyclerView != null) {
            ((View)recyclerView).setVisibility(View.GONE);
        }
    }
    
    @Override
    public int getToolBarTitle() {
        return R.string.kMCapp_pouredVolume_appBar_title;
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView so that stale views from the destroyed hierarchy are
        // dropped.
        this._$_clearFindViewByIdCache();
    }
    
    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // super.onViewCreated runs before the presenter is started, and requirePresenter throws if
        // injection has not happened.
        this.requirePresenter().d();
    }
}
