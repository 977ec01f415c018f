/*
 * Holds the already-inflated views of one contact row, so callers reach them as fields instead of
 * looking them up again. The constructor only stores them, and getRoot returns the row's
 * ConstraintLayout.
 */
package com.instabug.library;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Views of R.layout.view_holder_add_user_contact, looked up by ContactItemInflater. */
public final class AddUserContactBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, the one ViewBinding member.
     */
    private final ConstraintLayout rootView;
    public final TextView action;
    public final ImageView chevron;
    public final View divider;
    public final TextView name;
    public final TextView phoneNumber;

    public AddUserContactBinding(ConstraintLayout rootView, TextView action, ImageView chevron, View divider, TextView name, TextView phoneNumber) {
        this.rootView = rootView;
        this.action = action;
        this.chevron = chevron;
        this.divider = divider;
        this.name = name;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
