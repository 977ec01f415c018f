/*
 * A hand-written ViewBinding that holds views already found for one list row; it does no lookup
 * itself. getRoot returns the ConstraintLayout type, so callers get the layout without a cast.
 */
package com.instabug.library;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Views of R.layout.view_holder_unknown_foreman, looked up by UnknownProfileBindingInflater. */
public final class UnknownForemanBinding implements ViewBinding {
    /**
     * Private, so the root is reached only through getRoot.
     */
    private final ConstraintLayout rootView;
    public final TextView badge;
    public final View digitalBadge;
    public final View divider;
    public final ImageView listItemIcon;
    public final TextView listItemSubText;
    public final TextView listItemText;

    /**
     * The arguments are stored as given, with no checks, so callers must pass the views in this
     * order.
     */
    public UnknownForemanBinding(ConstraintLayout rootView, TextView badge, View digitalBadge, View divider, ImageView listItemIcon, TextView listItemSubText, TextView listItemText) {
        this.rootView = rootView;
        this.badge = badge;
        this.digitalBadge = digitalBadge;
        this.divider = divider;
        this.listItemIcon = listItemIcon;
        this.listItemSubText = listItemSubText;
        this.listItemText = listItemText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
