/*
 * Keeps the simple header row's three views, passed in already found. The header text and its two
 * divider views are separate fields, so each can be handled on its own.
 */
package com.instabug.library;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Views of R.layout.view_holder_simple_header, looked up by SimpleHeaderInflater. */
public final class ViewHolderSimpleHeaderBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final View bottomDivider;
    public final TextView header;
    public final View topDivider;

    public ViewHolderSimpleHeaderBinding(ConstraintLayout rootView, View bottomDivider, TextView header, View topDivider) {
        this.rootView = rootView;
        this.bottomDivider = bottomDivider;
        this.header = header;
        this.topDivider = topDivider;
    }

    /**
     * Returns the root typed as ConstraintLayout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
