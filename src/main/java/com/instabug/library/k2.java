/*
 * ViewBinding whose getRoot returns the root ConstraintLayout that was passed to the constructor.
 */
package com.instabug.library;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.fragment.app.FragmentContainerView;

public final class k2 implements ViewBinding {

    public final ConstraintLayout a;

    public k2(
            ConstraintLayout root,
            ConstraintLayout loadingBlip,
            FragmentContainerView nav,
            pf1 popup
    ) {
        this.a = root;
    }

    @Override
    public View getRoot() {
        // Every call returns the same layout instance that the constructor stored in a.
        return a;
    }
}
