/*
 * Holds the sign-in screen's root, its fragment host and its toolbar, each stored once by the
 * constructor without any lookup or null check.
 */
package com.eltara.k.common.databinding;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/** View binding of layout/activity_sign_in.xml (the views its screen uses). */
public final class ActivitySignInBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FragmentContainerView signInHost;
    public final Toolbar toolbar;

    public ActivitySignInBinding(ConstraintLayout rootView, FragmentContainerView signInHost, Toolbar toolbar) {
        this.rootView = rootView;
        this.signInHost = signInHost;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        // The root is the ConstraintLayout that was passed in, typed more narrowly than
        // ViewBinding's View.
        return rootView;
    }
}
