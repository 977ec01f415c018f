/*
 * Holds the permission option row's views, set once in the constructor: an icon, the permission
 * text and a divider, with getRoot returning the ConstraintLayout.
 */
package com.instabug.library;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Views of R.layout.view_holder_user_config_permission, looked up by PermissionBindingInflater. */
public final class ViewHolderUserConfigPermissionBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final View divider;
    public final ImageView listItemIcon;
    public final TextView permission;

    public ViewHolderUserConfigPermissionBinding(ConstraintLayout rootView, View divider, ImageView listItemIcon, TextView permission) {
        this.rootView = rootView;
        this.divider = divider;
        this.listItemIcon = listItemIcon;
        this.permission = permission;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
