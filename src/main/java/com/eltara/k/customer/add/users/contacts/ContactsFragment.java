/*
 * Shows fragment_contacts through a binding delegate built from ContactsFragment$BindingFactory
 * and, at construction, registers a launcher that requests a single runtime permission.
 * onCreateView inflates the layout, onViewCreated calls the presenter's d once the base class has
 * run, and onDestroyView clears the id cache that _$_findCachedViewById fills. The presenter must
 * be assigned before the view is created, or getPresenter throws.
 */
package com.eltara.k.customer.add.users.contacts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.PropertyReference1Impl;
import com.instabug.library.f10;
import com.instabug.library.g10;
import kotlin.jvm.internal.Intrinsics;
import com.eltara.k.customer.databinding.FragmentContactsBinding;
import kotlin.reflect.KProperty;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.ActivityResultLauncher;
import com.instabug.library.yb3;
import com.eltara.k.common.app.ui.BaseFragment;
import com.eltara.k.common.app.ui.FragmentViewBindingDelegate;
import com.eltara.k.customer.standalone.R;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ContactsFragment extends BaseFragment
        implements g10 {

    // Property metadata handed to the binding delegate.
    public static final KProperty[] bindingProperties;

    public f10 presenter;

    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    /**
     * Takes a permission name as input, since the RequestPermission contract is typed on String,
     * and reports a Boolean result to the callback given at registration.
     */
    public final ActivityResultLauncher<String> permissionLauncher;

    public final FragmentViewBindingDelegate bindingDelegate;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(ContactsFragment.class, "binding",
                "getBinding()Lcom/eltara/k/customer/databinding/FragmentContactsBinding;", 0);
        properties[0] = bindingProperty;
        bindingProperties = properties;
    }

    public ContactsFragment() {
        // Registration happens in the constructor because androidx requires
        // registerForActivityResult before the fragment is created; registering later throws
        // IllegalStateException.
        ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), yb3.y);
        // Fails only if the launcher is null; the string is just the message for that case.
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResul\u2026granted: $isGranted\")\n\t\t}");
        permissionLauncher = launcher;
        bindingDelegate = new FragmentViewBindingDelegate<>(this, ContactsFragment$BindingFactory.INSTANCE);
    }

    public final FragmentContactsBinding getBinding() {
        return (FragmentContactsBinding) bindingDelegate.getValue(this, bindingProperties[0]);
    }

    public final f10 getPresenter() {
        f10 contactsPresenter = presenter;
        if (contactsPresenter != null) {
            return contactsPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_contacts,  container, false);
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
        getPresenter().d();
    }

    public void _$_clearFindViewByIdCache() {
        _$_findViewCache.clear();
    }

    /**
     * A cached view is returned when present; otherwise it looks under getView() and caches a hit,
     * and with no view or no match it returns null so the next call retries.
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
