/*
 * Maps an inflated fragment_contacts root onto a FragmentContactsBinding. It looks up the contacts
 * list, two permission view groups, the header and permission texts, the loading indicator, and
 * the search input with its layout, stopping at the first id that is absent. ContactsFragment
 * hands the shared INSTANCE to its binding delegate. On success all references go to the binding
 * constructor; on failure a NullPointerException carries the resource name of the missing id.
 */
package com.eltara.k.customer.add.users.contacts;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import kotlin.jvm.internal.Intrinsics;
import com.eltara.k.customer.databinding.FragmentContactsBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import com.eltara.k.common.app.ui.layouts.BackgroundLoadingIndicator;
import com.eltara.k.customer.standalone.R;
import androidx.viewbinding.ViewBindings;

/**
 * Builds an FragmentContactsBinding from the root of fragment_contacts. All nine child views are required, and the
 * root must be a ConstraintLayout.
 */
public final class ContactsFragment$BindingFactory extends FunctionReferenceImpl implements Function1 {
    public static final ContactsFragment$BindingFactory INSTANCE = new ContactsFragment$BindingFactory();

    public ContactsFragment$BindingFactory() {
        // Arity 1 matches invoke's single parameter; the other arguments name the owner class, the
        // bind method and the JVM signature this reference stands for.
        super(1, FragmentContactsBinding.class,  "bind", "bind(Landroid/view/View;)Lcom/eltara/k/customer/databinding/FragmentContactsBinding;", 0);
    }

    @Override
    public Object invoke(Object obj) {
        View view = (View) obj;
        // A null root throws here, before any lookup, with p0 as the reported parameter name.
        Intrinsics.checkNotNullParameter(view, "p0");
        // Before each lookup, i is set to the id about to be checked, so a failure reports the
        // first view that is missing. The nesting is in the same order as the constructor
        // arguments of FragmentContactsBinding.
        int i = R.id.contacts;
        RecyclerView contacts = (RecyclerView) ViewBindings.findChildViewById(view, R.id.contacts);
        if (contacts != null) {
            i = R.id.havePermissionViews;
            Group havePermissionViews = (Group) ViewBindings.findChildViewById(view, R.id.havePermissionViews);
            if (havePermissionViews != null) {
                i = R.id.header;
                TextView header = (TextView) ViewBindings.findChildViewById(view, R.id.header);
                if (header != null) {
                    i = R.id.loadingIndicator;
                    BackgroundLoadingIndicator loadingIndicator = (BackgroundLoadingIndicator) ViewBindings.findChildViewById(view, R.id.loadingIndicator);
                    if (loadingIndicator != null) {
                        i = R.id.noPermissionViews;
                        Group noPermissionViews = (Group) ViewBindings.findChildViewById(view, R.id.noPermissionViews);
                        if (noPermissionViews != null) {
                            i = R.id.openPhoneSettings;
                            TextView openPhoneSettings = (TextView) ViewBindings.findChildViewById(view, R.id.openPhoneSettings);
                            if (openPhoneSettings != null) {
                                i = R.id.permissionInfo;
                                TextView permissionInfo = (TextView) ViewBindings.findChildViewById(view, R.id.permissionInfo);
                                if (permissionInfo != null) {
                                    i = R.id.searchInput;
                                    TextInputEditText searchInput = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.searchInput);
                                    if (searchInput != null) {
                                        i = R.id.searchLayout;
                                        TextInputLayout searchLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.searchLayout);
                                        if (searchLayout != null) {
                                            // The root is cast last, so a root that is not a
                                            // ConstraintLayout throws a ClassCastException here
                                            // even after all children were found.
                                            return new FragmentContactsBinding((ConstraintLayout) view, contacts, havePermissionViews, header, loadingIndicator, noPermissionViews, openPhoneSettings, permissionInfo, searchInput, searchLayout);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName gives the package:type/entry
        // form, so a layout lacking only searchLayout fails after the other eight were found, with
        // a message ending in id/searchLayout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
