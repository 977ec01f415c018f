/*
 * Holds the add-user config views: the configs list, a continue button with its frame, and a
 * loading indicator, stored by the constructor as given.
 */
package com.eltara.k.customer.databinding;

import android.widget.Button;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.eltara.k.common.app.ui.layouts.BackgroundLoadingIndicator;

/** View binding of layout/fragment_add_user_config.xml (the views its fragment uses). */
public final class FragmentAddUserConfigBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView configs;
    public final Button continueButton;
    public final FrameLayout layoutContinue;
    public final BackgroundLoadingIndicator loadingIndicator;

    /**
     * Parameters are positional and stored unchecked, so the caller decides which view each field
     * holds.
     */
    public FragmentAddUserConfigBinding(ConstraintLayout rootView, RecyclerView configs, Button continueButton, FrameLayout layoutContinue, BackgroundLoadingIndicator loadingIndicator) {
        this.rootView = rootView;
        this.configs = configs;
        this.continueButton = continueButton;
        this.layoutContinue = layoutContinue;
        this.loadingIndicator = loadingIndicator;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the root typed as ConstraintLayout rather than View.
        return rootView;
    }
}
