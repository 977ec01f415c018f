/*
 * Holds the views of a list item for view binding: a ConstraintLayout root and its title TextView.
 * getRoot returns that root layout as a plain View.
 */
package com.instabug.library;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemBinding implements androidx.viewbinding.ViewBinding {

    public final ConstraintLayout rootLayout;
    public final TextView titleView;

    public ItemBinding(ConstraintLayout rootLayout, TextView titleView) {

        this.rootLayout = rootLayout;
        this.titleView = titleView;
    }

    @Override
    public View getRoot() {

        return (View)this.rootLayout;
    }
}
