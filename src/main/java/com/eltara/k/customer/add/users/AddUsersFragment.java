/*
 * Shows fragment_add_users, whose binding holds a ViewPager2 and a TabLayout, and declares two tab
 * entries, CONTACTS and ENTER_CONTACT, each with a factory for its page. onCreateView inflates the
 * layout, getBinding reads it through the delegate built from AddUsersFragment$BindingFactory, and
 * onViewCreated calls N on the presenter after the base class has run. The presenter field must be
 * assigned before the view is created, and the id cache used by _$_findCachedViewById is reset in
 * onDestroyView.
 */
package com.eltara.k.customer.add.users;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.instabug.library.AddUsersPresenter;
import kotlin.jvm.internal.PropertyReference1Impl;
import com.instabug.library.g81;
import com.instabug.library.h3;
import kotlin.jvm.internal.Intrinsics;
import com.instabug.library.i3;
import com.eltara.k.customer.databinding.FragmentAddUsersBinding;
import kotlin.reflect.KProperty;
import kotlin.collections.CollectionsKt;
import com.eltara.k.common.app.ui.BaseFragment;
import com.eltara.k.common.app.ui.FragmentViewBindingDelegate;
import com.eltara.k.customer.standalone.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AddUsersFragment extends BaseFragment
        implements i3 {
    // Property metadata handed to the binding delegate.
    public static final KProperty[] bindingProperties;

    // Tab keys paired with the factories of their pages.
    public static final List<g81<String>> tabs;

    /**
     * Typed as h3 but used in onViewCreated only as AddUsersPresenter; it stays null until
     * assigned from outside this class.
     */
    public h3 presenter;

    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    public final FragmentViewBindingDelegate bindingDelegate =
            new FragmentViewBindingDelegate<>(this, AddUsersFragment$BindingFactory.INSTANCE);

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(AddUsersFragment.class, "binding",
                "getBinding()Lcom/eltara/k/customer/databinding/FragmentAddUsersBinding;", 0);
        properties[0] = bindingProperty;
        bindingProperties = properties;
        // The order is fixed, with CONTACTS at index 0 and ENTER_CONTACT at index 1; the factories
        // are shared singletons that each build a new fragment when invoked.
        tabs = CollectionsKt.listOf(new g81[]{new g81<>("CONTACTS", AddUsersFragment$ContactsTab.INSTANCE),
                new g81<>("ENTER_CONTACT", AddUsersFragment$EnterContactTab.INSTANCE)});
    }

    public final FragmentAddUsersBinding getBinding() {
        return (FragmentAddUsersBinding) bindingDelegate.getValue(this, bindingProperties[0]);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_add_users, container, false);
        // Throws a NullPointerException only if inflate returned null; the string is just the
        // failure message.
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou…_users, container, false)");
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The presenter is cast to the concrete AddUsersPresenter to call N. Assigning any other h3
        // implementation fails here with a ClassCastException.
        AddUsersPresenter presenterImpl = (AddUsersPresenter) presenter;
        if (presenterImpl != null) {
            presenterImpl.N();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }

    public void _$_clearFindViewByIdCache() {
        _$_findViewCache.clear();
    }

    /**
     * Hits are served from the map; misses search getView() and only found views are cached, so
     * the result is null before onCreateView, after onDestroyView, or for an id not in the layout.
     */
    public View _$_findCachedViewById(int id) {
        Map<Integer, View> cache = this._$_findViewCache;
        View view = cache.get(id);
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    cache.put(id, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }
}
