/*
 * Hosts the mix filter overview screen. It inflates fragment_mix_filter_overview and reaches its
 * views through a FragmentViewBindingDelegate built with Binder2. It hands lifecycle and menu
 * events to the d52 presenter: onViewCreated calls d, and the clear-all menu item calls c. The
 * presenter field has to be assigned before onViewCreated, since getPresenter throws while it is
 * unset. The options menu is enabled in onCreate.
 */
package com.eltara.k.customer.orders.create.item.mix.catalog.overview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.eltara.k.customer.databinding.FragmentMixFilterOverviewBinding;
import com.instabug.library.d52;
import com.instabug.library.e52;
import kotlin.jvm.internal.PropertyReference1Impl;
import com.instabug.library.AlertDialogBuilderWrapper;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwner;
import kotlin.reflect.KProperty;
import dagger.Lazy;
import com.eltara.k.common.app.ui.BaseFragment;
import com.eltara.k.common.app.ui.FragmentViewBindingDelegate;
import com.eltara.k.customer.standalone.R;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MixFilterOverviewFragment extends BaseFragment implements e52 {
/**
 * Holds the KProperty for binding; entry 0 is the only one and is passed to the delegate's
 * getValue.
 */
public static final KProperty[] $$delegatedProperties;
    
    public final FragmentViewBindingDelegate binding;
    
    /**
     * Id-to-view cache emptied in onDestroyView.
     */
    public Map<Integer, View> cachedViews;
public d52 presenter;
    
    public Lazy<AlertDialogBuilderWrapper> launcher;
    public final FragmentMixFilterOverviewBinding getBinding() {
        // Bound through Binder2, so every view in FragmentMixFilterOverviewBinding is present or binding throws.
        return (FragmentMixFilterOverviewBinding)binding.getValue(this, $$delegatedProperties[0]);
    }

    public MixFilterOverviewFragment() {
        cachedViews = new LinkedHashMap<>();
        // The delegate receives Binder2.INSTANCE, so getBinding runs the four-view lookup that
        // throws on any missing child.
        binding = new FragmentViewBindingDelegate<>(this, Binder2.INSTANCE);
    }

    public final d52 getPresenter() {
        final d52 presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        return presenter;
    }

    public LifecycleOwner L() {
        // AndroidX throws IllegalStateException here when the fragment's view does not exist.
        final LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        return viewLifecycleOwner;
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_mix_filter_overview, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return layoutInflater.inflate(R.layout.fragment_mix_filter_overview, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        // Only actionClearAll is consumed; every other item returns false and goes to other
        // handlers.
        final boolean b = false;
        boolean b2;
        if (menuItem.getItemId() == R.id.actionClearAll) {
            this.getPresenter().c();
            b2 = true;
        }
        else {
            b2 = b;
        }
        return b2;
    }

    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Runs after super so the view and its binding are available to the presenter.
        this.getPresenter().d();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        cachedViews.clear();
    }

    @Override
    public View _$_findCachedViewById(final int i) {
        final Map<Integer, View> map = cachedViews;
        View view;
        // A null result is not cached, so a lookup before the view exists is retried later.
        if ((view = map.get(Integer.valueOf(i))) == null) {
            final View view2;
            if ((view2 = this.getView()) == null) {
                view = null;
            }
            else {
                if ((view = view2.findViewById(i)) != null) {
                    map.put(Integer.valueOf(i), view);
                }
            }
        }
        return view;
    }
    

    static {
        // Built once per class load; the name and getter signature identify the binding property
        // to the delegate.
        $$delegatedProperties = new KProperty[] { (KProperty)new PropertyReference1Impl((Class)MixFilterOverviewFragment.class, "binding", "getBinding()Lcom/eltara/k/customer/databinding/FragmentMixFilterOverviewBinding;", 0) };
    }
}
