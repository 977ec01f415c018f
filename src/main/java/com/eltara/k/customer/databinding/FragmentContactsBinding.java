/*
 * Holds typed references to the views of the contacts screen so callers reach them through fields
 * instead of repeated id lookups. Every field is public and final and is set once by the
 * constructor from views the caller has already found. The constructor stores whatever it is
 * given, null included. The views are a contact list, a search input inside its Material wrapper,
 * a header, a loading indicator, two text views and two ConstraintLayout Groups.
 */
package com.eltara.k.customer.databinding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.eltara.k.common.app.ui.layouts.BackgroundLoadingIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** View binding of layout/fragment_contacts.xml (the views its fragment uses). */
public final class FragmentContactsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView contacts;
    /**
     * A ConstraintLayout Group sets the visibility of all the views it references at once.
     * Toggling this Group and noPermissionViews therefore switches the two view sets as whole
     * units.
     */
    public final Group havePermissionViews;
    public final TextView header;
    public final BackgroundLoadingIndicator loadingIndicator;
    public final Group noPermissionViews;
    public final TextView openPhoneSettings;
    public final TextView permissionInfo;
    public final TextInputEditText searchInput;
    public final TextInputLayout searchLayout;

    public FragmentContactsBinding(ConstraintLayout rootView, RecyclerView contacts, Group havePermissionViews, TextView header, BackgroundLoadingIndicator loadingIndicator, Group noPermissionViews, TextView openPhoneSettings, TextView permissionInfo, TextInputEditText searchInput, TextInputLayout searchLayout) {
        this.rootView = rootView;
        this.contacts = contacts;
        this.havePermissionViews = havePermissionViews;
        this.header = header;
        this.loadingIndicator = loadingIndicator;
        this.noPermissionViews = noPermissionViews;
        this.openPhoneSettings = openPhoneSettings;
        this.permissionInfo = permissionInfo;
        this.searchInput = searchInput;
        this.searchLayout = searchLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Narrowed from View to ConstraintLayout so callers get the layout type without a cast.
        return rootView;
    }
}
